// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure that its module runs by selector number.
// argsInfo packs the least argument count plus the most times 4096 (a most of -1: any number).
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

public class ModuleMethod extends Procedure {
    public final ModuleBody module;
    public final int selector;
    private final int numArgs;

    public ModuleMethod(ModuleBody module, int selector, Object name, int argsInfo) {
        super(name);
        this.module = module;
        this.selector = selector;
        this.numArgs = argsInfo;
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        int min = numArgs & 0xFFF;
        int max = numArgs >> 12;
        int code = args.length < min || (max >= 0 && args.length > max)
                ? ModuleBody.NO_MATCH
                : module.matchN(this, args, CallContext.getInstance());
        if (code == 0) {
            return module.applyN(this, args);
        }
        if ((code & 0xFFFF0000) == ModuleBody.NO_MATCH_BAD_TYPE) {
            int position = code & 0xFFFF;
            throw new WrongType(null, getName(), position, args[position - 1]);
        }
        throw wrongArguments(getName(), args.length);
    }
}
