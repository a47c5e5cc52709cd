// Stand-in for App Inventor's YAIL runtime (runtime.scm, a Kawa module): what a screen's compiled
// blocks call to set properties, call component methods and primitives, and signal errors.
package com.google.youngandroid;

import android.app.Activity;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import kawa.standard.Scheme;

public class runtime extends ModuleBody implements Runnable {
    public static final runtime $instance = new runtime();

    private static final int YAIL_EQUAL = 1;
    private static final int CLOSE_APPLICATION = 2;

    /** A packaged app, not the companion's REPL. */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    public static Object $Stthis$Mnform$St;

    public static final ModuleMethod yail$Mnequal$Qu = new ModuleMethod($instance, YAIL_EQUAL, "yail-equal?", 8194);
    public static final ModuleMethod close$Mnapplication = new ModuleMethod($instance, CLOSE_APPLICATION, "close-application", 0);

    /** The module's definitions are made when the class loads, so its body has nothing left to run. */
    @Override
    public void run() {
    }

    public static void initRuntime() {
        setThisForm();
    }

    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
        return Invoke.invokeMethod(component(component), property.toString(), new Object[] {coerce(value, type)});
    }

    public static Object callComponentMethod(Object component, Object method, Object args, Object types) throws Throwable {
        return Invoke.invokeMethod(component(component), method.toString(), coerceAll(args, types));
    }

    public static Object callYailPrimitive(Object procedure, Object args, Object types, Object name) throws Throwable {
        // name goes unused here; App Inventor's call-yail-primitive names the operation in the
        // error it signals when an argument has the wrong type.
        return ((Procedure) procedure).applyN(coerceAll(args, types));
    }

    /** Event data as a YAIL value: texts, numbers and booleans as they are. */
    public static Object sanitizeComponentData(Object data) {
        // Other values pass as they are here; App Inventor's version also turns Java collections
        // into YAIL lists.
        return data instanceof CharSequence ? data.toString() : data;
    }

    public static Object signalRuntimeError(Object message, Object errorType) {
        throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
    }

    public static Object getDisplayRepresentation(Object value) {
        return value == null ? "" : value.toString();
    }

    public static void addToCurrentFormEnvironment(Symbol name, Object value) {
        ((Form) $Stthis$Mnform$St).addToFormEnvironment(name, value);
    }

    /** Makes the component in its container, binds it by name and applies its properties' thunk. */
    public static Object addComponentWithinRepl(Object container, Object className, Object name, Object thunk) throws Throwable {
        Object component = Invoke.make.apply2(className, component(container));
        addToCurrentFormEnvironment((Symbol) name, component);
        if (thunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(thunk);
        }
        return Values.empty;
    }

    /** A component named by a symbol is looked up in the current form's environment. */
    private static Object component(Object component) {
        if (!(component instanceof Symbol)) {
            return component;
        }
        Object found = ((Form) $Stthis$Mnform$St).lookupInFormEnvironment((Symbol) component);
        return found == Boolean.FALSE ? signalRuntimeError("Cannot find the component: " + component, "Problem with application") : found;
    }

    private static Object[] coerceAll(Object args, Object types) {
        Object[] values = ((LList) args).toArray();
        Object[] typeNames = ((LList) types).toArray();
        for (int i = 0; i < values.length; i++) {
            values[i] = coerce(values[i], typeNames[i]);
        }
        return values;
    }

    private static Object coerce(Object value, Object type) {
        switch (type.toString()) {
            case "number":
                if (value instanceof Number) {
                    return value;
                }
                try {
                    return Double.valueOf(value.toString().trim());
                } catch (RuntimeException e) {
                    break;
                }
            case "text":
                if (value != null) {
                    return getDisplayRepresentation(value);
                }
                break;
            case "boolean":
                if (value instanceof Boolean) {
                    return value;
                }
                break;
            default:
                return value;
        }
        return signalRuntimeError("The value " + getDisplayRepresentation(value) + " is not a " + type, "Bad value");
    }

    @Override
    public int match0(ModuleMethod proc, CallContext ctx) {
        return proc.selector == CLOSE_APPLICATION ? 0 : super.match0(proc, ctx);
    }

    @Override
    public int match2(ModuleMethod proc, Object value1, Object value2, CallContext ctx) {
        return proc.selector == YAIL_EQUAL ? 0 : super.match2(proc, value1, value2, ctx);
    }

    @Override
    public Object apply0(ModuleMethod proc) throws Throwable {
        if (proc.selector != CLOSE_APPLICATION) {
            return super.apply0(proc);
        }
        ((Activity) $Stthis$Mnform$St).finish();
        return Values.empty;
    }

    /** yail-equal?: numbers by value, texts by content. */
    @Override
    public Object apply2(ModuleMethod proc, Object value1, Object value2) throws Throwable {
        if (proc.selector != YAIL_EQUAL) {
            return super.apply2(proc, value1, value2);
        }
        // Texts and numbers are compared by IsEqual here, so "1" and 1 differ; App Inventor's
        // yail-equal? compares such a pair as numbers and finds them equal.
        boolean equal = value1 instanceof Number && value2 instanceof Number
                ? ((Number) value1).doubleValue() == ((Number) value2).doubleValue()
                : IsEqual.apply(value1, value2);
        return Boolean.valueOf(equal);
    }
}
