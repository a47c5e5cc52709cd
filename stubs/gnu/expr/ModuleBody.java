// Stand-in for Kawa's gnu.expr.ModuleBody: a compiled module that checks (match*) and runs (apply*)
// the calls of its ModuleMethods by selector. A subclass takes the selectors it knows.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public abstract class ModuleBody {
    /** The selector does not take this call. */
    public static final int NO_MATCH = -1;
    /** Or'ed with the position of the argument (1 for the first) that has the wrong type. */
    public static final int NO_MATCH_BAD_TYPE = -786432;

    public int match0(ModuleMethod proc, CallContext ctx) {
        return NO_MATCH;
    }

    public int match1(ModuleMethod proc, Object value1, CallContext ctx) {
        return NO_MATCH;
    }

    public int match2(ModuleMethod proc, Object value1, Object value2, CallContext ctx) {
        return NO_MATCH;
    }

    public int match3(ModuleMethod proc, Object value1, Object value2, Object value3, CallContext ctx) {
        return NO_MATCH;
    }

    public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext ctx) {
        return NO_MATCH;
    }

    public int matchN(ModuleMethod proc, Object[] args, CallContext ctx) {
        switch (args.length) {
            case 0:
                return match0(proc, ctx);
            case 1:
                return match1(proc, args[0], ctx);
            case 2:
                return match2(proc, args[0], args[1], ctx);
            case 3:
                return match3(proc, args[0], args[1], args[2], ctx);
            case 4:
                return match4(proc, args[0], args[1], args[2], args[3], ctx);
            default:
                return NO_MATCH;
        }
    }

    public Object apply0(ModuleMethod proc) throws Throwable {
        throw ModuleMethod.wrongArguments(proc.getName(), 0);
    }

    public Object apply1(ModuleMethod proc, Object value1) throws Throwable {
        throw ModuleMethod.wrongArguments(proc.getName(), 1);
    }

    public Object apply2(ModuleMethod proc, Object value1, Object value2) throws Throwable {
        throw ModuleMethod.wrongArguments(proc.getName(), 2);
    }

    public Object apply3(ModuleMethod proc, Object value1, Object value2, Object value3) throws Throwable {
        throw ModuleMethod.wrongArguments(proc.getName(), 3);
    }

    public Object apply4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4) throws Throwable {
        throw ModuleMethod.wrongArguments(proc.getName(), 4);
    }

    public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
        switch (args.length) {
            case 0:
                return apply0(proc);
            case 1:
                return apply1(proc, args[0]);
            case 2:
                return apply2(proc, args[0], args[1]);
            case 3:
                return apply3(proc, args[0], args[1], args[2]);
            case 4:
                return apply4(proc, args[0], args[1], args[2], args[3]);
            default:
                throw ModuleMethod.wrongArguments(proc.getName(), args.length);
        }
    }

    /** Puts the saved consumer back, then rethrows the failure of the module's body, if any. */
    public static void runCleanup(CallContext ctx, Throwable failure, Consumer savedConsumer) {
        // With no failure this only restores the consumer, whereas Kawa's runCleanup first runs
        // the pending call to completion and wraps checked failures in WrappedException.
        ctx.consumer = savedConsumer;
        if (failure instanceof RuntimeException) {
            throw (RuntimeException) failure;
        }
        if (failure instanceof Error) {
            throw (Error) failure;
        }
        if (failure != null) {
            throw new RuntimeException(failure);
        }
    }
}
