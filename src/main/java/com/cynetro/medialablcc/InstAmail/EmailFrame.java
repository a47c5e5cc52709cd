/*
 * Routes calls from the Scheme runtime to the email form by selector number. For a call with N
 * arguments, matchN checks the argument types a selector needs and stores the arguments in the
 * CallContext, returning 0 on success; applyN then casts the values and calls the matching email
 * method. Instance methods go through mainForm, and static thunks go straight to the email class.
 * The selector numbers are the ones the email constructor gives its ModuleMethod objects, and that
 * constructor also sets mainForm. Selectors handled in neither switch fall through to ModuleBody's
 * own match and apply methods.
 */
package com.cynetro.medialablcc.InstAmail;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * The email constructor builds one of these per form and points mainForm back at it, so every
 * ModuleMethod created there dispatches to that form.
 */
public class EmailFrame extends ModuleBody {
    /**
     * Stays null until the email constructor assigns it. Selectors that call instance methods,
     * such as 19, 21, 22 and 32, throw a NullPointerException if they are applied before that.
     */
    email mainForm;

    /**
     * Accepts zero-argument calls for selectors 18 to 30 and 32. It records the procedure and sets
     * pc to 0, the argument count the apply step reads back. Selector 31 is listed only so that a
     * zero-argument call to it goes to the superclass, like any unknown selector.
     */
    @Override
    public int match0(ModuleMethod proc, CallContext ctx) {
        int i = proc.selector;
        // Selector 18, the null thunk, skips the switch and is accepted at once.
        if (i != 18) {
            switch (i) {
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                case 30:
                    break;
                // 31 is the banner failure handler, which takes one argument; match1 accepts it.
                case 31:
                    return super.match0(proc, ctx);
                case 32:
                    break;
                default:
                    return super.match0(proc, ctx);
            }
        }
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
    }

    /**
     * Each case answers a selector accepted by match0. Selectors 18, 20 and 23–30 call static
     * methods of email and do not touch mainForm. Selectors 19, 21, 22 and 32 call instance
     * methods on mainForm.
     */
    @Override
    public Object apply0(ModuleMethod proc) throws Throwable {
        switch (proc.selector) {
            case 18:
                return email.returnNull();
            case 19:
                // $define returns void, so Values.empty stands for its result in Scheme.
                this.mainForm.$define();
                return Values.empty;
            case 20:
                return email.setFormProperties();
            case 21:
                return this.mainForm.emailInitialize();
            case 22:
                return this.mainForm.emailBackPressed();
            case 23:
                return email.setVerticalArrangement1Layout();
            case 24:
                return email.setVerticalArrangement1LayoutAgain();
            case 25:
                return email.setWebView1Properties();
            case 26:
                return email.setWebView1PropertiesAgain();
            case 27:
                return email.setVerticalArrangement2Layout();
            case 28:
                return email.setVerticalArrangement2LayoutAgain();
            case 29:
                return email.setAdmobBanner1Padding();
            case 30:
                return email.setAdmobBanner1PaddingAgain();
            case 32:
                return this.mainForm.admobBanner1AdLoaded();
            default:
                return super.apply0(proc);
        }
    }

    /**
     * Stores the single argument for selectors 1, 2, 3, 5, 7, 12, 13, 14, 31, 33 and 34. A failed
     * type check returns a negative code instead of 0 and leaves the context unchanged.
     */
    @Override
    public int match1(ModuleMethod proc, Object value1, CallContext ctx) {
        switch (proc.selector) {
            case 1:
                break;
            case 2:
                // onCreate accepts null as well as a Bundle, so only a non-null value of another
                // type is rejected.
                if (value1 != null && !(value1 instanceof Bundle)) {
                    return -786431;
                }
                break;
            case 3:
                break;
            // Selector 5 also appears in match2. The one-argument form reaches
            // lookupInFormEnvironment(Symbol), which uses Boolean.FALSE as the default.
            case 5:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                break;
            case 7:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                break;
            case 12:
                break;
            case 13:
                break;
            case 14:
                break;
            case 31:
                break;
            case 33:
                break;
            case 34:
                break;
            default:
                return super.match1(proc, value1, ctx);
        }
        ctx.value1 = value1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
    }

    /**
     * Each value is cast again even though match1 checked it. A direct call that skips match1
     * therefore still fails with a WrongType that names the Scheme procedure and argument position
     * 1.
     */
    @Override
    public Object apply1(ModuleMethod proc, Object value1) throws Throwable {
        switch (proc.selector) {
            case 1:
                return this.mainForm.getSimpleName(value1);
            case 2: {
                Bundle bundle;
                try {
                    // After match1 this value is either a Bundle or null, and casting null
                    // succeeds, so onCreate can receive a null Bundle.
                    bundle = (Bundle) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "onCreate", 1, value1);
                }
                this.mainForm.onCreate(bundle);
                return Values.empty;
            }
            case 3:
                this.mainForm.androidLogForm(value1);
                return Values.empty;
            case 5: {
                Symbol symbol;
                try {
                    symbol = (Symbol) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, value1);
                }
                return this.mainForm.lookupInFormEnvironment(symbol);
            }
            case 7: {
                Symbol symbol;
                try {
                    symbol = (Symbol) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, value1);
                }
                // Returns the shared Boolean.TRUE or Boolean.FALSE instance, so identity tests
                // such as the != Boolean.FALSE checks in email behave correctly.
                return this.mainForm.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 12:
                this.mainForm.addToFormDoAfterCreation(value1);
                return Values.empty;
            case 13:
                this.mainForm.sendError(value1);
                return Values.empty;
            case 14:
                this.mainForm.processException(value1);
                return Values.empty;
            // 31, 33 and 34 are the one-argument event handlers, receiving the error or the chosen
            // text, and their result is passed back unchanged.
            case 31:
                return this.mainForm.admobBanner1AdFailedToLoad(value1);
            case 33:
                return this.mainForm.notifier1AfterChoosing(value1);
            case 34:
                return this.mainForm.admobInterstitial1AdFailedToLoad(value1);
            default:
                return super.apply1(proc, value1);
        }
    }

    /**
     * Accepts two-argument calls for selectors 4, 5, 8, 9, 11 and 17. Selectors 4, 5 and 8 need a
     * Symbol first argument because the environment methods they reach take a Symbol. No case
     * checks the second argument.
     */
    @Override
    public int match2(ModuleMethod proc, Object value1, Object value2, CallContext ctx) {
        switch (proc.selector) {
            case 4:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                break;
            case 5:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                break;
            case 8:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                break;
            case 9:
                break;
            case 11:
                break;
            case 17:
                break;
            default:
                return super.match2(proc, value1, value2, ctx);
        }
        ctx.value1 = value1;
        ctx.value2 = value2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
    }

    /**
     * Selector 17 is tested before the switch and behaves like one more case.
     */
    @Override
    public Object apply2(ModuleMethod proc, Object value1, Object value2) throws Throwable {
        int i = proc.selector;
        if (i == 17) {
            // When no handler is bound this yields Boolean.FALSE, through the default in
            // lookupInFormEnvironment, rather than null.
            return this.mainForm.lookupHandler(value1, value2);
        }
        switch (i) {
            case 4: {
                Symbol symbol;
                try {
                    symbol = (Symbol) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, value1);
                }
                this.mainForm.addToFormEnvironment(symbol, value2);
                return Values.empty;
            }
            case 5: {
                Symbol symbol;
                try {
                    symbol = (Symbol) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, value1);
                }
                return this.mainForm.lookupInFormEnvironment(symbol, value2);
            }
            case 8: {
                Symbol symbol;
                try {
                    symbol = (Symbol) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, value1);
                }
                this.mainForm.addToGlobalVarEnvironment(symbol, value2);
                return Values.empty;
            }
            // Selectors 9 and 11 only prepend to the form's pending lists. Nothing is registered
            // or evaluated until $define walks those lists.
            case 9:
                this.mainForm.addToEvents(value1, value2);
                return Values.empty;
            case 11:
                this.mainForm.addToGlobalVars(value1, value2);
                return Values.empty;
            default:
                return super.apply2(proc, value1, value2);
        }
    }

    /**
     * Failure codes step up by one per argument position, from -786431 for the first to -786428
     * for the fourth. Arguments that passed before a failing one stay stored in the context.
     */
    @Override
    public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext ctx) {
        // Selector 10 takes any four values. Selectors 15 and 16 check types one by one and store
        // each argument only after it passes. Selector 16 leaves its last two arguments unchecked.
        switch (proc.selector) {
            case 10:
                ctx.value1 = value1;
                ctx.value2 = value2;
                ctx.value3 = value3;
                ctx.value4 = value4;
                break;
            case 15:
                if (!(value1 instanceof Component)) {
                    return -786431;
                }
                ctx.value1 = value1;
                if (!(value2 instanceof String)) {
                    return -786430;
                }
                ctx.value2 = value2;
                if (!(value3 instanceof String)) {
                    return -786429;
                }
                ctx.value3 = value3;
                if (!(value4 instanceof Object[])) {
                    return -786428;
                }
                ctx.value4 = value4;
                break;
            case 16:
                if (!(value1 instanceof Component)) {
                    return -786431;
                }
                ctx.value1 = value1;
                if (!(value2 instanceof String)) {
                    return -786430;
                }
                ctx.value2 = value2;
                // value4 is only cast in apply4, so a fourth argument that is not an array shows
                // up there as a WrongType for argument 4, not as a match failure.
                ctx.value3 = value3;
                ctx.value4 = value4;
                break;
            default:
                return super.match4(proc, value1, value2, value3, value4, ctx);
        }
        ctx.proc = proc;
        ctx.pc = 4;
        return 0;
    }

    /**
     * Selector 10 is handled by the outer else, and any selector other than 10, 15 or 16 goes to
     * the superclass. Selectors 15 and 16 cast each argument again so that a direct call still
     * gets a WrongType naming dispatchEvent or dispatchGenericEvent and the bad position.
     */
    @Override
    public Object apply4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4) throws Throwable {
        int i = proc.selector;
        if (i != 10) {
            if (i != 15) {
                if (i != 16) {
                    return super.apply4(proc, value1, value2, value3, value4);
                }
                Component component;
                try {
                    component = (Component) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 1, value1);
                }
                String eventName;
                try {
                    eventName = (String) value2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 2, value2);
                }
                // Only the exact Boolean.FALSE object means false. Any other value, including null
                // or a string, counts as true.
                boolean notAlreadyHandled = value3 != Boolean.FALSE;
                Object[] args;
                try {
                    args = (Object[]) value4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 4, value4);
                }
                this.mainForm.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                return Values.empty;
            } else {
                Component component;
                try {
                    component = (Component) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, value1);
                }
                String componentName;
                try {
                    componentName = (String) value2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, value2);
                }
                String eventName;
                try {
                    eventName = (String) value3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, value3);
                }
                Object[] args;
                try {
                    args = (Object[]) value4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, value4);
                }
                // The boolean from dispatchEvent is boxed into the shared Boolean constants for
                // the Scheme caller.
                return this.mainForm.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
        } else {
            // Only queues a four-part component description; $define creates the component later.
            this.mainForm.addToComponents(value1, value2, value3, value4);
            return Values.empty;
        }
    }
}
