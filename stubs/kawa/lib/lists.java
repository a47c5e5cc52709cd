// Stand-in for Kawa's kawa.lib.lists: list accessors, cons and reverse.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

public class lists {
    public static final Procedure car = accessor("car", 0, true);
    public static final Procedure cdr = accessor("cdr", 0, false);
    public static final Procedure cadr = accessor("cadr", 1, true);
    public static final Procedure caddr = accessor("caddr", 2, true);
    public static final Procedure cadddr = accessor("cadddr", 3, true);

    /** The car (or cdr) of the pair reached after skipping that many pairs. */
    private static Procedure accessor(String name, int skip, boolean takeCar) {
        return new Procedure(name) {
            @Override
            public Object apply1(Object list) {
                // A non-pair throws ClassCastException here, where Kawa signals WrongType.
                Pair pair = (Pair) list;
                for (int i = 0; i < skip; i++) {
                    pair = (Pair) pair.getCdr();
                }
                return takeCar ? pair.getCar() : pair.getCdr();
            }
        };
    }

    public static Pair cons(Object car, Object cdr) {
        return new Pair(car, cdr);
    }

    public static LList reverse(Object list) {
        LList reversed = LList.Empty;
        for (; list != LList.Empty; list = ((Pair) list).getCdr()) {
            reversed = new Pair(((Pair) list).getCar(), reversed);
        }
        return reversed;
    }
}
