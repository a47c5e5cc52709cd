/*
 * Defines one App Inventor screen, a Form subclass. It shows a web viewer, loads a banner ad, and
 * on the back button asks in a dialog whether to exit, showing an interstitial ad on No. run
 * collects handler bindings, event registrations, component descriptions and deferred property
 * setters into the environments and lists kept in fields; in the REPL it applies them at once
 * through runtime. $define then registers the events, forces the deferred steps, creates each
 * component inside its container, applies properties and calls each initializer. Events come back
 * through dispatchEvent and dispatchGenericEvent, which look handlers up in formEnvironment. The
 * ModuleMethod fields made in the constructor let Scheme code reach these methods through
 * EmailFrame.
 */
package com.cynetro.medialablcc.InstAmail;

import android.os.Bundle;

import com.google.appinventor.components.common.AdmobAdSize;
import com.google.appinventor.components.runtime.AdmobBannerAd;
import com.google.appinventor.components.runtime.AdmobInterstitial;
import com.google.appinventor.components.runtime.AdmobMobileAds;
import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Implements Runnable so run() can execute the body once through a CallContext, and $define calls
 * it before building anything.
 */
public class email extends Form implements Runnable {
  /**
   * Symbols naming the form, its components, properties, events and handler bindings. All of them
   * are filled in by the static initializer below.
   */
  static final SimpleSymbol FORM_SYMBOL;
  
  static final SimpleSymbol GET_MESSAGE;
  
  static final SimpleSymbol THE_NULL_VALUE;
  
  static final SimpleSymbol ACCENT_COLOR;
  
  static final IntNum ACCENT_COLOR_VALUE;
  
  static final SimpleSymbol NUMBER_TYPE;
  
  static final SimpleSymbol ACTION_BAR;
  
  static final SimpleSymbol BOOLEAN_TYPE;
  
  static final SimpleSymbol APP_NAME;
  
  static final SimpleSymbol TEXT_TYPE;
  
  static final SimpleSymbol ICON;
  
  static final SimpleSymbol PRIMARY_COLOR;
  
  static final IntNum PRIMARY_COLOR_VALUE;
  
  static final SimpleSymbol SCREEN_ORIENTATION;
  
  static final SimpleSymbol SHOW_ABOUT_IN_MENU;
  
  static final SimpleSymbol SHOW_LISTS_AS_JSON;
  
  static final SimpleSymbol SHOW_OPTIONS_MENU;
  
  static final SimpleSymbol SIZING;
  
  static final SimpleSymbol STATUS_BAR_COLOR;
  
  static final IntNum STATUS_BAR_COLOR_VALUE;
  
  static final SimpleSymbol TITLE;
  
  static final SimpleSymbol TITLE_VISIBLE;
  
  static final SimpleSymbol VERSION_CODE;
  
  static final IntNum VERSION_CODE_VALUE;
  
  static final SimpleSymbol VERSION_NAME;
  
  static final SimpleSymbol WEB_VIEW1;
  
  static final SimpleSymbol GO_HOME;
  
  static final SimpleSymbol ADMOB_BANNER1;
  
  static final SimpleSymbol LOAD_BANNER_AD;
  
  /**
   * Type lists give the expected Yail type of each argument of one component call, in order. This
   * one is text then any, matching the ad unit id and AdmobAdSize.Banner that emailInitialize
   * passes.
   */
  static final PairWithPosition LOAD_BANNER_AD_ON_INITIALIZE_TYPES;
  
  static final SimpleSymbol EMAIL_INITIALIZE;
  
  static final SimpleSymbol INITIALIZE;
  
  static final SimpleSymbol NOTIFIER1;
  
  static final SimpleSymbol SHOW_CHOOSE_DIALOG;
  
  /**
   * Four text types and then boolean, one for each of the five arguments emailBackPressed passes
   * to ShowChooseDialog.
   */
  static final PairWithPosition SHOW_CHOOSE_DIALOG_TYPES;
  
  static final SimpleSymbol EMAIL_BACK_PRESSED;
  
  static final SimpleSymbol BACK_PRESSED;
  
  /**
   * Each component has a _CLASS name, used with addToComponents outside the REPL, and a
   * _REPL_CLASS name, used with addComponentWithinRepl. Both hold the same fully qualified class
   * name.
   */
  static final FString VERTICAL_ARRANGEMENT1_REPL_CLASS;
  
  static final SimpleSymbol VERTICAL_ARRANGEMENT1;
  
  static final SimpleSymbol ALIGN_HORIZONTAL;
  
  static final IntNum ALIGN_HORIZONTAL_VALUE;
  
  static final SimpleSymbol HEIGHT;
  
  /**
   * Shared by the Height and Width settings of the arrangements and the web viewer.
   */
  static final IntNum FILL_PARENT;
  
  /**
   * HeihMargin and HeihPadding are both set to the text 0,0,0,0 on the two arrangements, the web
   * viewer and the banner.
   */
  static final SimpleSymbol HEIH_MARGIN;
  
  static final SimpleSymbol HEIH_PADDING;
  
  static final SimpleSymbol WIDTH;
  
  static final FString VERTICAL_ARRANGEMENT1_CLASS;
  
  static final FString WEB_VIEW1_REPL_CLASS;
  
  static final SimpleSymbol HOME_URL;
  
  static final SimpleSymbol ZOOM_ENABLED;
  
  static final FString WEB_VIEW1_CLASS;
  
  static final FString VERTICAL_ARRANGEMENT2_REPL_CLASS;
  
  static final SimpleSymbol VERTICAL_ARRANGEMENT2;
  
  static final SimpleSymbol ALIGN_VERTICAL;
  
  static final IntNum ALIGN_VERTICAL_VALUE;
  
  static final FString VERTICAL_ARRANGEMENT2_CLASS;
  
  static final FString ADMOB_BANNER1_REPL_CLASS;
  
  static final FString ADMOB_BANNER1_CLASS;
  
  static final PairWithPosition LOAD_BANNER_AD_ON_FAILURE_TYPES;
  
  static final SimpleSymbol ADMOB_BANNER1_AD_FAILED_TO_LOAD;
  
  static final SimpleSymbol AD_FAILED_TO_LOAD;
  
  static final SimpleSymbol VISIBLE;
  
  static final SimpleSymbol ADMOB_BANNER1_AD_LOADED;
  
  static final SimpleSymbol AD_LOADED;
  
  static final FString NOTIFIER1_REPL_CLASS;
  
  static final FString NOTIFIER1_CLASS;
  
  static final SimpleSymbol CHOICE;
  
  /**
   * Two any types for the yail-equal? test against No in notifier1AfterChoosing. The Yes test uses
   * EQUALS_YES_TYPES, which has the same shape.
   */
  static final PairWithPosition EQUALS_NO_TYPES;
  
  static final SimpleSymbol ADMOB_INTERSTITIAL1;
  
  static final SimpleSymbol LOAD_AND_SHOW_AD;
  
  static final PairWithPosition LOAD_AND_SHOW_AD_ON_CHOICE_TYPES;
  
  static final SimpleSymbol DISMISS_CHOOSE_DIALOG;
  
  static final PairWithPosition EQUALS_YES_TYPES;
  
  static final SimpleSymbol NOTIFIER1_AFTER_CHOOSING;
  
  static final SimpleSymbol AFTER_CHOOSING;
  
  static final FString MOBILE_ADS1_REPL_CLASS;
  
  static final SimpleSymbol MOBILE_ADS1;
  
  static final FString MOBILE_ADS1_CLASS;
  
  static final FString ADMOB_INTERSTITIAL1_REPL_CLASS;
  
  static final FString ADMOB_INTERSTITIAL1_CLASS;
  
  static final PairWithPosition LOAD_AND_SHOW_AD_ON_FAILURE_TYPES;
  
  static final SimpleSymbol ADMOB_INTERSTITIAL1_AD_FAILED_TO_LOAD;
  
  static final SimpleSymbol GET_SIMPLE_NAME;
  
  static final SimpleSymbol ANDROID_LOG_FORM;
  
  static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT;
  
  static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT;
  
  static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT;
  
  static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT;
  
  static final SimpleSymbol ADD_TO_EVENTS;
  
  static final SimpleSymbol ADD_TO_COMPONENTS;
  
  static final SimpleSymbol ADD_TO_GLOBAL_VARS;
  
  static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION;
  
  static final SimpleSymbol SEND_ERROR;
  
  static final SimpleSymbol DISPATCH_EVENT;
  
  static final SimpleSymbol DISPATCH_GENERIC_EVENT;
  
  static final SimpleSymbol LOOKUP_HANDLER;
  
  static final SimpleSymbol ANY_TYPE;
  
  public Boolean debugForm;
  
  /**
   * Named after the form symbol, so its name is email. It holds the handler ModuleMethods, the
   * form itself and each created component, keyed by symbol. It is null until run creates it,
   * which lookupInFormEnvironment tolerates and isBoundInFormEnvironment does not.
   */
  public Environment formEnvironment;
  
  /**
   * Named email-global-vars, from the form symbol plus that suffix. $define fills it from
   * globalVarsToCreate.
   */
  public Environment globalVarEnvironment;
  
  public Symbol formNameSymbol;
  
  /**
   * Pairs of component symbol and event symbol, each consed onto the front, so the newest pair is
   * first. $define registers them in that order without reversing.
   */
  public LList eventsToRegister;
  
  /**
   * Four-element lists: container symbol, class name, component symbol, and property thunk or
   * Boolean.FALSE. The newest is first, and $define reverses the list so that containers are
   * created before the components placed in them.
   */
  public LList componentsToCreate;
  
  /**
   * Two-element lists of variable symbol and value thunk, newest first. $define reverses the list
   * and binds each variable to the result of its thunk.
   */
  public LList globalVarsToCreate;
  
  /**
   * Promises or thunks that $define forces oldest first, before any component exists.
   */
  public LList formDoAfterCreation;
  
  /**
   * $define assigns these fields by name through SlotSet, so each field name must equal its
   * component symbol exactly, as in Web_View1. run sets each field to null before queueing its
   * component.
   */
  public Notifier Notifier1;
  
  public AdmobMobileAds Mobile_Ads1;
  
  public AdmobInterstitial Admob_Interstitial1;
  
  public WebViewer Web_View1;
  
  public AdmobBannerAd Admob_Banner1;
  
  public VerticalArrangement Vertical_Arrangement1;
  
  public VerticalArrangement Vertical_Arrangement2;
  
  /**
   * Set to null at the start of run and to this form in $define once run returns, so it is null
   * while the body is being collected.
   */
  public static email email;
  
  /**
   * Each ModuleMethod wraps one EmailFrame selector and is created in the constructor. The numbers
   * there must match the cases in EmailFrame's match and apply methods; for example, selector 33
   * reaches notifier1AfterChoosing through match1 and apply1.
   */
  public final ModuleMethod getSimpleNameMethod;
  
  public final ModuleMethod onCreateMethod;
  
  public final ModuleMethod addToComponentsMethod;
  
  public final ModuleMethod addToEventsMethod;
  
  public final ModuleMethod sendErrorMethod;
  
  public final ModuleMethod isBoundInFormEnvironmentMethod;
  
  public final ModuleMethod addToFormDoAfterCreationMethod;
  
  public final ModuleMethod emailBackPressedMethod;
  
  public final ModuleMethod dispatchGenericEventMethod;
  
  public final ModuleMethod addToGlobalVarEnvironmentMethod;
  
  public final ModuleMethod defineMethod;
  
  public final ModuleMethod emailInitializeMethod;
  
  public final ModuleMethod dispatchEventMethod;
  
  public final ModuleMethod addToFormEnvironmentMethod;
  
  public final ModuleMethod admobInterstitial1AdFailedToLoadMethod;
  
  public final ModuleMethod lookupHandlerMethod;
  
  public final ModuleMethod notifier1AfterChoosingMethod;
  
  public final ModuleMethod processExceptionMethod;
  
  public final ModuleMethod lookupInFormEnvironmentMethod;
  
  /**
   * The static thunks stay null until an email instance is constructed, and each construction
   * replaces them with methods bound to its own EmailFrame. run passes them along as property
   * thunks or promises, so construction must come first.
   */
  static ModuleMethod returnNullThunk = null;
  
  public final ModuleMethod addToGlobalVarsMethod;
  
  public final ModuleMethod androidLogFormMethod;
  
  public final ModuleMethod admobBanner1AdFailedToLoadMethod;
  
  public final ModuleMethod admobBanner1AdLoadedMethod;
  
  /**
   * run uses the thunks ending in Again outside the REPL and the others inside it. The two
   * variants apply identical settings, so a change must be made to both.
   */
  static ModuleMethod setAdmobBanner1PaddingThunkAgain = null;
  
  static ModuleMethod setAdmobBanner1PaddingThunk = null;
  
  static ModuleMethod setFormPropertiesThunk = null;
  
  static ModuleMethod setVerticalArrangement2LayoutThunkAgain = null;
  
  static ModuleMethod setVerticalArrangement2LayoutThunk = null;
  
  static ModuleMethod setVerticalArrangement1LayoutThunkAgain = null;
  
  static ModuleMethod setWebView1PropertiesThunk = null;
  
  static ModuleMethod setVerticalArrangement1LayoutThunk = null;
  
  static ModuleMethod setWebView1PropertiesThunkAgain = null;
  
  static {
    // readResolve returns the symbol interned under that name, so every field shares one instance
    // per name. Any failure while building the constants is rethrown unchecked.
    try {
      ANY_TYPE = (SimpleSymbol)new SimpleSymbol("any").readResolve();
      LOOKUP_HANDLER = (SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve();
      DISPATCH_GENERIC_EVENT = (SimpleSymbol)new SimpleSymbol("dispatchGenericEvent").readResolve();
      DISPATCH_EVENT = (SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve();
      SEND_ERROR = (SimpleSymbol)new SimpleSymbol("send-error").readResolve();
      ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      ADD_TO_GLOBAL_VARS = (SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve();
      ADD_TO_COMPONENTS = (SimpleSymbol)new SimpleSymbol("add-to-components").readResolve();
      ADD_TO_EVENTS = (SimpleSymbol)new SimpleSymbol("add-to-events").readResolve();
      ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve();
      IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve();
      LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve();
      ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve();
      ANDROID_LOG_FORM = (SimpleSymbol)new SimpleSymbol("android-log-form").readResolve();
      GET_SIMPLE_NAME = (SimpleSymbol)new SimpleSymbol("get-simple-name").readResolve();
      ADMOB_INTERSTITIAL1_AD_FAILED_TO_LOAD = (SimpleSymbol)new SimpleSymbol("Admob_Interstitial1$AdFailedToLoad").readResolve();
      TEXT_TYPE = (SimpleSymbol)new SimpleSymbol("text").readResolve();
      // TEXT_TYPE must be assigned before the type lists that reuse it, and ANY_TYPE and
      // BOOLEAN_TYPE follow the same rule. Moving an assignment below its first use will not
      // compile.
      LOAD_AND_SHOW_AD_ON_FAILURE_TYPES = PairWithPosition.make(TEXT_TYPE, LList.Empty, "/tmp/1699011426094_0.8786482142230849-0/youngandroidproject/../src/com/cynetro/medialablcc/InstAmail/email.yail", 446591);
      ADMOB_INTERSTITIAL1_CLASS = new FString("com.google.appinventor.components.runtime.AdmobInterstitial");
      ADMOB_INTERSTITIAL1_REPL_CLASS = new FString("com.google.appinventor.components.runtime.AdmobInterstitial");
      MOBILE_ADS1_CLASS = new FString("com.google.appinventor.components.runtime.AdmobMobileAds");
      MOBILE_ADS1 = (SimpleSymbol)new SimpleSymbol("Mobile_Ads1").readResolve();
      MOBILE_ADS1_REPL_CLASS = new FString("com.google.appinventor.components.runtime.AdmobMobileAds");
      AFTER_CHOOSING = (SimpleSymbol)new SimpleSymbol("AfterChoosing").readResolve();
      NOTIFIER1_AFTER_CHOOSING = (SimpleSymbol)new SimpleSymbol("Notifier1$AfterChoosing").readResolve();
      EQUALS_YES_TYPES = PairWithPosition.make(ANY_TYPE, PairWithPosition.make(ANY_TYPE, LList.Empty, "/tmp/1699011426094_0.8786482142230849-0/youngandroidproject/../src/com/cynetro/medialablcc/InstAmail/email.yail", 397734), "/tmp/1699011426094_0.8786482142230849-0/youngandroidproject/../src/com/cynetro/medialablcc/InstAmail/email.yail", 397729);
      DISMISS_CHOOSE_DIALOG = (SimpleSymbol)new SimpleSymbol("DismissChooseDialog").readResolve();
      LOAD_AND_SHOW_AD_ON_CHOICE_TYPES = PairWithPosition.make(TEXT_TYPE, LList.Empty, "/tmp/1699011426094_0.8786482142230849-0/youngandroidproject/../src/com/cynetro/medialablcc/InstAmail/email.yail", 397551);
      LOAD_AND_SHOW_AD = (SimpleSymbol)new SimpleSymbol("LoadAndShowAd").readResolve();
      ADMOB_INTERSTITIAL1 = (SimpleSymbol)new SimpleSymbol("Admob_Interstitial1").readResolve();
      EQUALS_NO_TYPES = PairWithPosition.make(ANY_TYPE, PairWithPosition.make(ANY_TYPE, LList.Empty, "/tmp/1699011426094_0.8786482142230849-0/youngandroidproject/../src/com/cynetro/medialablcc/InstAmail/email.yail", 397410), "/tmp/1699011426094_0.8786482142230849-0/youngandroidproject/../src/com/cynetro/medialablcc/InstAmail/email.yail", 397405);
      CHOICE = (SimpleSymbol)new SimpleSymbol("$choice").readResolve();
      NOTIFIER1_CLASS = new FString("com.google.appinventor.components.runtime.Notifier");
      NOTIFIER1_REPL_CLASS = new FString("com.google.appinventor.components.runtime.Notifier");
      AD_LOADED = (SimpleSymbol)new SimpleSymbol("AdLoaded").readResolve();
      ADMOB_BANNER1_AD_LOADED = (SimpleSymbol)new SimpleSymbol("Admob_Banner1$AdLoaded").readResolve();
      VISIBLE = (SimpleSymbol)new SimpleSymbol("Visible").readResolve();
      AD_FAILED_TO_LOAD = (SimpleSymbol)new SimpleSymbol("AdFailedToLoad").readResolve();
      ADMOB_BANNER1_AD_FAILED_TO_LOAD = (SimpleSymbol)new SimpleSymbol("Admob_Banner1$AdFailedToLoad").readResolve();
      LOAD_BANNER_AD_ON_FAILURE_TYPES = PairWithPosition.make(TEXT_TYPE, PairWithPosition.make(ANY_TYPE, LList.Empty, "/tmp/1699011426094_0.8786482142230849-0/youngandroidproject/../src/com/cynetro/medialablcc/InstAmail/email.yail", 360652), "/tmp/1699011426094_0.8786482142230849-0/youngandroidproject/../src/com/cynetro/medialablcc/InstAmail/email.yail", 360646);
      ADMOB_BANNER1_CLASS = new FString("com.google.appinventor.components.runtime.AdmobBannerAd");
      ADMOB_BANNER1_REPL_CLASS = new FString("com.google.appinventor.components.runtime.AdmobBannerAd");
      VERTICAL_ARRANGEMENT2_CLASS = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      ALIGN_VERTICAL_VALUE = IntNum.make(2);
      ALIGN_VERTICAL = (SimpleSymbol)new SimpleSymbol("AlignVertical").readResolve();
      VERTICAL_ARRANGEMENT2 = (SimpleSymbol)new SimpleSymbol("Vertical_Arrangement2").readResolve();
      VERTICAL_ARRANGEMENT2_REPL_CLASS = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      WEB_VIEW1_CLASS = new FString("com.google.appinventor.components.runtime.WebViewer");
      ZOOM_ENABLED = (SimpleSymbol)new SimpleSymbol("ZoomEnabled").readResolve();
      HOME_URL = (SimpleSymbol)new SimpleSymbol("HomeUrl").readResolve();
      WEB_VIEW1_REPL_CLASS = new FString("com.google.appinventor.components.runtime.WebViewer");
      VERTICAL_ARRANGEMENT1_CLASS = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      WIDTH = (SimpleSymbol)new SimpleSymbol("Width").readResolve();
      HEIH_PADDING = (SimpleSymbol)new SimpleSymbol("HeihPadding").readResolve();
      HEIH_MARGIN = (SimpleSymbol)new SimpleSymbol("HeihMargin").readResolve();
      FILL_PARENT = IntNum.make(-2);
      HEIGHT = (SimpleSymbol)new SimpleSymbol("Height").readResolve();
      ALIGN_HORIZONTAL_VALUE = IntNum.make(3);
      ALIGN_HORIZONTAL = (SimpleSymbol)new SimpleSymbol("AlignHorizontal").readResolve();
      VERTICAL_ARRANGEMENT1 = (SimpleSymbol)new SimpleSymbol("Vertical_Arrangement1").readResolve();
      VERTICAL_ARRANGEMENT1_REPL_CLASS = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      BACK_PRESSED = (SimpleSymbol)new SimpleSymbol("BackPressed").readResolve();
      EMAIL_BACK_PRESSED = (SimpleSymbol)new SimpleSymbol("email$BackPressed").readResolve();
      BOOLEAN_TYPE = (SimpleSymbol)new SimpleSymbol("boolean").readResolve();
      SHOW_CHOOSE_DIALOG_TYPES = PairWithPosition.make(TEXT_TYPE, PairWithPosition.make(TEXT_TYPE, PairWithPosition.make(TEXT_TYPE, PairWithPosition.make(TEXT_TYPE, PairWithPosition.make(BOOLEAN_TYPE, LList.Empty, "/tmp/1699011426094_0.8786482142230849-0/youngandroidproject/../src/com/cynetro/medialablcc/InstAmail/email.yail", 123018), "/tmp/1699011426094_0.8786482142230849-0/youngandroidproject/../src/com/cynetro/medialablcc/InstAmail/email.yail", 123013), "/tmp/1699011426094_0.8786482142230849-0/youngandroidproject/../src/com/cynetro/medialablcc/InstAmail/email.yail", 123008), "/tmp/1699011426094_0.8786482142230849-0/youngandroidproject/../src/com/cynetro/medialablcc/InstAmail/email.yail", 123003), "/tmp/1699011426094_0.8786482142230849-0/youngandroidproject/../src/com/cynetro/medialablcc/InstAmail/email.yail", 122997);
      SHOW_CHOOSE_DIALOG = (SimpleSymbol)new SimpleSymbol("ShowChooseDialog").readResolve();
      NOTIFIER1 = (SimpleSymbol)new SimpleSymbol("Notifier1").readResolve();
      INITIALIZE = (SimpleSymbol)new SimpleSymbol("Initialize").readResolve();
      EMAIL_INITIALIZE = (SimpleSymbol)new SimpleSymbol("email$Initialize").readResolve();
      LOAD_BANNER_AD_ON_INITIALIZE_TYPES = PairWithPosition.make(TEXT_TYPE, PairWithPosition.make(ANY_TYPE, LList.Empty, "/tmp/1699011426094_0.8786482142230849-0/youngandroidproject/../src/com/cynetro/medialablcc/InstAmail/email.yail", 114959), "/tmp/1699011426094_0.8786482142230849-0/youngandroidproject/../src/com/cynetro/medialablcc/InstAmail/email.yail", 114953);
      LOAD_BANNER_AD = (SimpleSymbol)new SimpleSymbol("LoadBannerAd").readResolve();
      ADMOB_BANNER1 = (SimpleSymbol)new SimpleSymbol("Admob_Banner1").readResolve();
      GO_HOME = (SimpleSymbol)new SimpleSymbol("GoHome").readResolve();
      WEB_VIEW1 = (SimpleSymbol)new SimpleSymbol("Web_View1").readResolve();
      VERSION_NAME = (SimpleSymbol)new SimpleSymbol("VersionName").readResolve();
      VERSION_CODE_VALUE = IntNum.make(7);
      VERSION_CODE = (SimpleSymbol)new SimpleSymbol("VersionCode").readResolve();
      TITLE_VISIBLE = (SimpleSymbol)new SimpleSymbol("TitleVisible").readResolve();
      TITLE = (SimpleSymbol)new SimpleSymbol("Title").readResolve();
      // Two words, low word first, so the ARGB colour stays positive.
      STATUS_BAR_COLOR_VALUE = IntNum.make(new int[] { -12627531, 0 });
      STATUS_BAR_COLOR = (SimpleSymbol)new SimpleSymbol("StatusBarColor").readResolve();
      SIZING = (SimpleSymbol)new SimpleSymbol("Sizing").readResolve();
      SHOW_OPTIONS_MENU = (SimpleSymbol)new SimpleSymbol("ShowOptionsMenu").readResolve();
      SHOW_LISTS_AS_JSON = (SimpleSymbol)new SimpleSymbol("ShowListsAsJson").readResolve();
      SHOW_ABOUT_IN_MENU = (SimpleSymbol)new SimpleSymbol("ShowAboutInMenu").readResolve();
      SCREEN_ORIENTATION = (SimpleSymbol)new SimpleSymbol("ScreenOrientation").readResolve();
      // Same two-word form as the status bar colour above.
      PRIMARY_COLOR_VALUE = IntNum.make(new int[] { -10453621, 0 });
      PRIMARY_COLOR = (SimpleSymbol)new SimpleSymbol("PrimaryColor").readResolve();
      ICON = (SimpleSymbol)new SimpleSymbol("Icon").readResolve();
      APP_NAME = (SimpleSymbol)new SimpleSymbol("AppName").readResolve();
      ACTION_BAR = (SimpleSymbol)new SimpleSymbol("ActionBar").readResolve();
      NUMBER_TYPE = (SimpleSymbol)new SimpleSymbol("number").readResolve();
      ACCENT_COLOR_VALUE = IntNum.make(new int[] { -15531800, 0 });
      ACCENT_COLOR = (SimpleSymbol)new SimpleSymbol("AccentColor").readResolve();
      THE_NULL_VALUE = (SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve();
      GET_MESSAGE = (SimpleSymbol)new SimpleSymbol("getMessage").readResolve();
      FORM_SYMBOL = (SimpleSymbol)new SimpleSymbol("email").readResolve();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
  
  /**
   * Collects the screen definition. Outside the REPL each step only records work in the fields for
   * $define. Inside the REPL it sets properties, binds handlers, registers events and adds
   * components at once through runtime, writing results to the context's consumer. It needs the
   * static thunks and handler ModuleMethods made by the constructor.
   */
  public final void run(CallContext context) throws Throwable {
    Consumer consumer = context.consumer;
    runtime.$instance.run();
    this.debugForm = Boolean.FALSE;
    // With the form symbol email, the two environments are named email and email-global-vars.
    this.formEnvironment = Environment.make(misc.symbol$To$String(FORM_SYMBOL));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(FORM_SYMBOL), "-global-vars");
    this.globalVarEnvironment = Environment.make((globalVarsName == null) ? null : globalVarsName.toString());
    // Clearing the instance and the pending lists lets a second run start empty instead of
    // appending to old entries.
    email = null;
    this.formNameSymbol = FORM_SYMBOL;
    this.eventsToRegister = LList.Empty;
    this.componentsToCreate = LList.Empty;
    this.globalVarsToCreate = LList.Empty;
    this.formDoAfterCreation = LList.Empty;
    runtime.$instance.run();
    // Outside the REPL the form properties are applied once the form has been created.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      addToFormDoAfterCreation(new Promise(setFormPropertiesThunk));
    } else {
      // Sets the same fifteen properties as setFormProperties directly, and only the result of the
      // last one is written to the consumer.
      runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, ACCENT_COLOR, ACCENT_COLOR_VALUE, NUMBER_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, ACTION_BAR, Boolean.TRUE, BOOLEAN_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, APP_NAME, "InstAmail", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, ICON, "Logo(2).png", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, PRIMARY_COLOR, PRIMARY_COLOR_VALUE, NUMBER_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, SCREEN_ORIENTATION, "portrait", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, SHOW_ABOUT_IN_MENU, Boolean.FALSE, BOOLEAN_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, SHOW_LISTS_AS_JSON, Boolean.TRUE, BOOLEAN_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, SHOW_OPTIONS_MENU, Boolean.FALSE, BOOLEAN_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, SIZING, "Responsive", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, STATUS_BAR_COLOR, STATUS_BAR_COLOR_VALUE, NUMBER_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, TITLE, "email", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, VERSION_CODE, VERSION_CODE_VALUE, NUMBER_TYPE);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, VERSION_NAME, "7.0", TEXT_TYPE), consumer);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      // Handlers are bound under names of the form component$event, such as email$Initialize,
      // which is the name lookupHandler later rebuilds from the component and event names.
      addToFormEnvironment(EMAIL_INITIALIZE, this.emailInitializeMethod);
    } else {
      runtime.addToCurrentFormEnvironment(EMAIL_INITIALIZE, this.emailInitializeMethod);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      // Queues the pair of email and Initialize for $define. In the REPL the form registers the
      // event with EventDispatcher straight away.
      this.eventsToRegister = lists.cons(lists.cons(FORM_SYMBOL, INITIALIZE), this.eventsToRegister);
    } else {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)(runtime.$Stthis$Mnform$St), "email", "Initialize");
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      addToFormEnvironment(EMAIL_BACK_PRESSED, this.emailBackPressedMethod);
    } else {
      runtime.addToCurrentFormEnvironment(EMAIL_BACK_PRESSED, this.emailBackPressedMethod);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      this.eventsToRegister = lists.cons(lists.cons(FORM_SYMBOL, BACK_PRESSED), this.eventsToRegister);
    } else {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)(runtime.$Stthis$Mnform$St), "email", "BackPressed");
    } 
    // Each component is queued after its container with the container named first. Web_View1
    // therefore goes inside Vertical_Arrangement1 and Admob_Banner1 inside Vertical_Arrangement2,
    // and each container is created before its child.
    this.Vertical_Arrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      addToComponents(FORM_SYMBOL, VERTICAL_ARRANGEMENT1_CLASS, VERTICAL_ARRANGEMENT1, setVerticalArrangement1LayoutThunkAgain);
    } else {
      Values.writeValues(runtime.addComponentWithinRepl(FORM_SYMBOL, VERTICAL_ARRANGEMENT1_REPL_CLASS, VERTICAL_ARRANGEMENT1, setVerticalArrangement1LayoutThunk), consumer);
    } 
    this.Web_View1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      addToComponents(VERTICAL_ARRANGEMENT1, WEB_VIEW1_CLASS, WEB_VIEW1, setWebView1PropertiesThunkAgain);
    } else {
      Values.writeValues(runtime.addComponentWithinRepl(VERTICAL_ARRANGEMENT1, WEB_VIEW1_REPL_CLASS, WEB_VIEW1, setWebView1PropertiesThunk), consumer);
    } 
    this.Vertical_Arrangement2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      addToComponents(FORM_SYMBOL, VERTICAL_ARRANGEMENT2_CLASS, VERTICAL_ARRANGEMENT2, setVerticalArrangement2LayoutThunkAgain);
    } else {
      Values.writeValues(runtime.addComponentWithinRepl(FORM_SYMBOL, VERTICAL_ARRANGEMENT2_REPL_CLASS, VERTICAL_ARRANGEMENT2, setVerticalArrangement2LayoutThunk), consumer);
    } 
    this.Admob_Banner1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      addToComponents(VERTICAL_ARRANGEMENT2, ADMOB_BANNER1_CLASS, ADMOB_BANNER1, setAdmobBanner1PaddingThunkAgain);
    } else {
      Values.writeValues(runtime.addComponentWithinRepl(VERTICAL_ARRANGEMENT2, ADMOB_BANNER1_REPL_CLASS, ADMOB_BANNER1, setAdmobBanner1PaddingThunk), consumer);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      addToFormEnvironment(ADMOB_BANNER1_AD_FAILED_TO_LOAD, this.admobBanner1AdFailedToLoadMethod);
    } else {
      runtime.addToCurrentFormEnvironment(ADMOB_BANNER1_AD_FAILED_TO_LOAD, this.admobBanner1AdFailedToLoadMethod);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      this.eventsToRegister = lists.cons(lists.cons(ADMOB_BANNER1, AD_FAILED_TO_LOAD), this.eventsToRegister);
    } else {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)(runtime.$Stthis$Mnform$St), "Admob_Banner1", "AdFailedToLoad");
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      addToFormEnvironment(ADMOB_BANNER1_AD_LOADED, this.admobBanner1AdLoadedMethod);
    } else {
      runtime.addToCurrentFormEnvironment(ADMOB_BANNER1_AD_LOADED, this.admobBanner1AdLoadedMethod);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      this.eventsToRegister = lists.cons(lists.cons(ADMOB_BANNER1, AD_LOADED), this.eventsToRegister);
    } else {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)(runtime.$Stthis$Mnform$St), "Admob_Banner1", "AdLoaded");
    } 
    this.Notifier1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      // Boolean.FALSE in place of a thunk marks a component with no property setter; $define skips
      // these when applying properties.
      addToComponents(FORM_SYMBOL, NOTIFIER1_CLASS, NOTIFIER1, Boolean.FALSE);
    } else {
      Values.writeValues(runtime.addComponentWithinRepl(FORM_SYMBOL, NOTIFIER1_REPL_CLASS, NOTIFIER1, Boolean.FALSE), consumer);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      addToFormEnvironment(NOTIFIER1_AFTER_CHOOSING, this.notifier1AfterChoosingMethod);
    } else {
      runtime.addToCurrentFormEnvironment(NOTIFIER1_AFTER_CHOOSING, this.notifier1AfterChoosingMethod);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      this.eventsToRegister = lists.cons(lists.cons(NOTIFIER1, AFTER_CHOOSING), this.eventsToRegister);
    } else {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)(runtime.$Stthis$Mnform$St), "Notifier1", "AfterChoosing");
    } 
    this.Mobile_Ads1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      addToComponents(FORM_SYMBOL, MOBILE_ADS1_CLASS, MOBILE_ADS1, Boolean.FALSE);
    } else {
      Values.writeValues(runtime.addComponentWithinRepl(FORM_SYMBOL, MOBILE_ADS1_REPL_CLASS, MOBILE_ADS1, Boolean.FALSE), consumer);
    } 
    this.Admob_Interstitial1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      addToComponents(FORM_SYMBOL, ADMOB_INTERSTITIAL1_CLASS, ADMOB_INTERSTITIAL1, Boolean.FALSE);
    } else {
      Values.writeValues(runtime.addComponentWithinRepl(FORM_SYMBOL, ADMOB_INTERSTITIAL1_REPL_CLASS, ADMOB_INTERSTITIAL1, Boolean.FALSE), consumer);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      addToFormEnvironment(ADMOB_INTERSTITIAL1_AD_FAILED_TO_LOAD, this.admobInterstitial1AdFailedToLoadMethod);
    } else {
      runtime.addToCurrentFormEnvironment(ADMOB_INTERSTITIAL1_AD_FAILED_TO_LOAD, this.admobInterstitial1AdFailedToLoadMethod);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
      this.eventsToRegister = lists.cons(lists.cons(ADMOB_INTERSTITIAL1, AD_FAILED_TO_LOAD), this.eventsToRegister);
    } else {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)(runtime.$Stthis$Mnform$St), "Admob_Interstitial1", "AdFailedToLoad");
    } 
    // Called last, after every handler, event and component has been recorded.
    runtime.initRuntime();
  }
  
  /**
   * Applies the form's properties. Outside the REPL, run wraps setFormPropertiesThunk (selector
   * 20, which calls this method) in a Promise that $define forces before components exist. It
   * returns the result of the last setter.
   */
  static Object setFormProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, ACCENT_COLOR, ACCENT_COLOR_VALUE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, ACTION_BAR, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, APP_NAME, "InstAmail", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, ICON, "Logo(2).png", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, PRIMARY_COLOR, PRIMARY_COLOR_VALUE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, SCREEN_ORIENTATION, "portrait", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, SHOW_ABOUT_IN_MENU, Boolean.FALSE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, SHOW_LISTS_AS_JSON, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, SHOW_OPTIONS_MENU, Boolean.FALSE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, SIZING, "Responsive", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, STATUS_BAR_COLOR, STATUS_BAR_COLOR_VALUE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, TITLE, "email", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, VERSION_CODE, VERSION_CODE_VALUE, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, VERSION_NAME, "7.0", TEXT_TYPE);
  }
  
  /**
   * Initialize handler, bound as email$Initialize. It opens the web viewer's home page and then
   * requests a banner with the given ad unit id and the Banner size.
   */
  public Object emailInitialize() throws Throwable {
    // Every handler here calls runtime.setThisForm before it touches any component.
    runtime.setThisForm();
    runtime.callComponentMethod(WEB_VIEW1, GO_HOME, LList.Empty, LList.Empty);
    return runtime.callComponentMethod(ADMOB_BANNER1, LOAD_BANNER_AD, LList.list2("YOUR_BANNER_AD_UNIT_ID", AdmobAdSize.Banner), LOAD_BANNER_AD_ON_INITIALIZE_TYPES);
  }
  
  /**
   * Back-button handler, bound as email$BackPressed. It shows a choice dialog that cannot be
   * cancelled, with No and Yes buttons; the chosen button text arrives later in
   * notifier1AfterChoosing.
   */
  public Object emailBackPressed() throws Throwable {
    runtime.setThisForm();
    // message, title, first button, second button, cancelable
    Pair arguments = LList.list1("");
    // chain4 appends four more elements after the first, giving the five arguments that
    // SHOW_CHOOSE_DIALOG_TYPES describes.
    LList.chain4(arguments, "Exit InstAmail", "No", "Yes", Boolean.FALSE);
    return runtime.callComponentMethod(NOTIFIER1, SHOW_CHOOSE_DIALOG, arguments, SHOW_CHOOSE_DIALOG_TYPES);
  }
  
  /**
   * Property thunk for Vertical_Arrangement1. Selector 23 calls it in the REPL, and the Again copy
   * (selector 24) is used outside the REPL.
   */
  static Object setVerticalArrangement1Layout() throws Throwable {
    runtime.setAndCoerceProperty$Ex(VERTICAL_ARRANGEMENT1, ALIGN_HORIZONTAL, ALIGN_HORIZONTAL_VALUE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(VERTICAL_ARRANGEMENT1, HEIGHT, FILL_PARENT, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(VERTICAL_ARRANGEMENT1, HEIH_MARGIN, "0,0,0,0", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(VERTICAL_ARRANGEMENT1, HEIH_PADDING, "0,0,0,0", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(VERTICAL_ARRANGEMENT1, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }
  
  static Object setVerticalArrangement1LayoutAgain() throws Throwable {
    runtime.setAndCoerceProperty$Ex(VERTICAL_ARRANGEMENT1, ALIGN_HORIZONTAL, ALIGN_HORIZONTAL_VALUE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(VERTICAL_ARRANGEMENT1, HEIGHT, FILL_PARENT, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(VERTICAL_ARRANGEMENT1, HEIH_MARGIN, "0,0,0,0", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(VERTICAL_ARRANGEMENT1, HEIH_PADDING, "0,0,0,0", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(VERTICAL_ARRANGEMENT1, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }
  
  /**
   * Sets the home URL that GoHome in emailInitialize opens, fills the arrangement, and turns zoom
   * off. Selectors 25 and 26 call this method and its copy.
   */
  static Object setWebView1Properties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(WEB_VIEW1, HEIGHT, FILL_PARENT, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(WEB_VIEW1, HEIH_MARGIN, "0,0,0,0", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(WEB_VIEW1, HEIH_PADDING, "0,0,0,0", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(WEB_VIEW1, HOME_URL, "https://m.kuku.lu/", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(WEB_VIEW1, WIDTH, FILL_PARENT, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(WEB_VIEW1, ZOOM_ENABLED, Boolean.FALSE, BOOLEAN_TYPE);
  }
  
  static Object setWebView1PropertiesAgain() throws Throwable {
    runtime.setAndCoerceProperty$Ex(WEB_VIEW1, HEIGHT, FILL_PARENT, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(WEB_VIEW1, HEIH_MARGIN, "0,0,0,0", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(WEB_VIEW1, HEIH_PADDING, "0,0,0,0", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(WEB_VIEW1, HOME_URL, "https://m.kuku.lu/", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(WEB_VIEW1, WIDTH, FILL_PARENT, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(WEB_VIEW1, ZOOM_ENABLED, Boolean.FALSE, BOOLEAN_TYPE);
  }
  
  /**
   * Vertical_Arrangement2 also sets AlignVertical and, unlike the first arrangement, sets no
   * Height.
   */
  static Object setVerticalArrangement2Layout() throws Throwable {
    runtime.setAndCoerceProperty$Ex(VERTICAL_ARRANGEMENT2, ALIGN_HORIZONTAL, ALIGN_HORIZONTAL_VALUE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(VERTICAL_ARRANGEMENT2, ALIGN_VERTICAL, ALIGN_VERTICAL_VALUE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(VERTICAL_ARRANGEMENT2, HEIH_MARGIN, "0,0,0,0", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(VERTICAL_ARRANGEMENT2, HEIH_PADDING, "0,0,0,0", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(VERTICAL_ARRANGEMENT2, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }
  
  static Object setVerticalArrangement2LayoutAgain() throws Throwable {
    runtime.setAndCoerceProperty$Ex(VERTICAL_ARRANGEMENT2, ALIGN_HORIZONTAL, ALIGN_HORIZONTAL_VALUE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(VERTICAL_ARRANGEMENT2, ALIGN_VERTICAL, ALIGN_VERTICAL_VALUE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(VERTICAL_ARRANGEMENT2, HEIH_MARGIN, "0,0,0,0", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(VERTICAL_ARRANGEMENT2, HEIH_PADDING, "0,0,0,0", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(VERTICAL_ARRANGEMENT2, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }
  
  /**
   * The banner gets only margin and padding; its size comes from the LoadBannerAd arguments.
   */
  static Object setAdmobBanner1Padding() throws Throwable {
    runtime.setAndCoerceProperty$Ex(ADMOB_BANNER1, HEIH_MARGIN, "0,0,0,0", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(ADMOB_BANNER1, HEIH_PADDING, "0,0,0,0", TEXT_TYPE);
  }
  
  static Object setAdmobBanner1PaddingAgain() throws Throwable {
    runtime.setAndCoerceProperty$Ex(ADMOB_BANNER1, HEIH_MARGIN, "0,0,0,0", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(ADMOB_BANNER1, HEIH_PADDING, "0,0,0,0", TEXT_TYPE);
  }
  
  /**
   * Requests the banner again with the same arguments as emailInitialize each time loading fails.
   * The error is sanitized but not otherwise used, so repeated failures lead to repeated requests.
   */
  public Object admobBanner1AdFailedToLoad(Object error) throws Throwable {
    runtime.sanitizeComponentData(error);
    runtime.setThisForm();
    return runtime.callComponentMethod(ADMOB_BANNER1, LOAD_BANNER_AD, LList.list2("YOUR_BANNER_AD_UNIT_ID", AdmobAdSize.Banner), LOAD_BANNER_AD_ON_FAILURE_TYPES);
  }
  
  /**
   * Sets the banner's Visible property to true once an ad has loaded.
   */
  public Object admobBanner1AdLoaded() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(ADMOB_BANNER1, VISIBLE, Boolean.TRUE, BOOLEAN_TYPE);
  }
  
  /**
   * Compares the chosen text with No and then with Yes. No loads and shows an interstitial ad and
   * dismisses the dialog, Yes closes the application, and any other text returns Values.empty. For
   * example, choosing Yes fails the No test and then runs close application.
   */
  public Object notifier1AfterChoosing(Object choice) throws Throwable {
    Object result;
    Object sanitizedChoice = runtime.sanitizeComponentData(choice);
    runtime.setThisForm();
    Object choiceValue;
    // A sanitized value of type Package is reported as an unbound $choice through an Unbound
    // Variable runtime error. Any other value is used as it is.
    if (sanitizedChoice instanceof Package) {
      choiceValue = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(CHOICE), " is not bound in the current context" }), "Unbound Variable");
    } else {
      choiceValue = sanitizedChoice;
    } 
    // yail-equal? gives Boolean.FALSE when the values differ, so any other result counts as a
    // match.
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(choiceValue, "No"), EQUALS_NO_TYPES, "=") != Boolean.FALSE) {
      runtime.callComponentMethod(ADMOB_INTERSTITIAL1, LOAD_AND_SHOW_AD, LList.list1("YOUR_INTERSTITIAL_AD_UNIT_ID"), LOAD_AND_SHOW_AD_ON_CHOICE_TYPES);
      runtime.callComponentMethod(NOTIFIER1, DISMISS_CHOOSE_DIALOG, LList.Empty, LList.Empty);
    } 
    // The same check is repeated before the second comparison.
    if (sanitizedChoice instanceof Package) {
      choiceValue = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(CHOICE), " is not bound in the current context" }), "Unbound Variable");
    } else {
      choiceValue = sanitizedChoice;
    } 
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(choiceValue, "Yes"), EQUALS_YES_TYPES, "=") != Boolean.FALSE) {
      result = runtime.callYailPrimitive(runtime.close$Mnapplication, LList.Empty, LList.Empty, "close application");
    } else {
      result = Values.empty;
    } 
    return result;
  }
  
  /**
   * Requests the interstitial again with the same ad unit id each time loading fails, ignoring the
   * sanitized error.
   */
  public Object admobInterstitial1AdFailedToLoad(Object error) throws Throwable {
    runtime.sanitizeComponentData(error);
    runtime.setThisForm();
    return runtime.callComponentMethod(ADMOB_INTERSTITIAL1, LOAD_AND_SHOW_AD, LList.list1("YOUR_INTERSTITIAL_AD_UNIT_ID"), LOAD_AND_SHOW_AD_ON_FAILURE_TYPES);
  }
  
  /**
   * A WebViewer component gives WebViewer; dispatchGenericEvent uses this name to build handler
   * symbols.
   */
  public String getSimpleName(Object object) {
    return object.getClass().getSimpleName();
  }
  
  /**
   * Classic mode is set before super.onCreate, so it is already in effect when the inherited
   * onCreate runs.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(savedInstanceState);
  }
  
  /**
   * Body of returnNullThunk (selector 18). $define queues that thunk for *the-null-value*, so that
   * global variable is bound to null.
   */
  static Object returnNull() {
    return null;
  }
  
  /**
   * Has an empty body, so the messages passed by the environment methods and the dispatch catch
   * blocks go nowhere. The formatted strings are still built by the callers.
   */
  public void androidLogForm(Object message) {}
  
  /**
   * Formats the log text first and then binds the symbol. Binding a symbol that is already bound
   * replaces its value.
   */
  public void addToFormEnvironment(Symbol symbol, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.formEnvironment, value));
    this.formEnvironment.put(symbol, value);
  }
  
  /**
   * Used by dispatchEvent and $define. An unbound name yields Boolean.FALSE, which callers test by
   * identity.
   */
  public Object lookupInFormEnvironment(Symbol symbol) {
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }
  
  // Falls back to defaultValue when there is no environment yet or the symbol is unbound.
  public Object lookupInFormEnvironment(Symbol symbol, Object defaultValue) {
    // The null check lets lookups run before run has created the environment.
    boolean bound = this.formEnvironment != null && this.formEnvironment.isBound(symbol);
    return bound ? this.formEnvironment.get(symbol) : defaultValue;
  }
  
  /**
   * Unlike lookupInFormEnvironment, this reads formEnvironment without a null check, so run must
   * have created the environment first.
   */
  public boolean isBoundInFormEnvironment(Symbol symbol) {
    return this.formEnvironment.isBound(symbol);
  }
  
  public void addToGlobalVarEnvironment(Symbol symbol, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.globalVarEnvironment, value));
    this.globalVarEnvironment.put(symbol, value);
  }
  
  /**
   * The same prepend that run does directly, so entries added through selector 9 also sit newest
   * first.
   */
  public void addToEvents(Object componentName, Object eventName) {
    this.eventsToRegister = lists.cons(lists.cons(componentName, eventName), this.eventsToRegister);
  }
  
  /**
   * Prepends one four-element description. $define reverses the list, so components are created in
   * the order they were added.
   */
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    this.componentsToCreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.componentsToCreate);
  }
  
  /**
   * Prepends a pair; $define reverses the list before binding, so earlier entries are bound first.
   */
  public void addToGlobalVars(Object varName, Object valueThunk) {
    this.globalVarsToCreate = lists.cons(LList.list2(varName, valueThunk), this.globalVarsToCreate);
  }
  
  /**
   * Prepends the thunk; $define reverses the list, so deferred steps run oldest first.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    this.formDoAfterCreation = lists.cons(thunk, this.formDoAfterCreation);
  }
  
  /**
   * Passes the error's text to RetValManager, or null when the error is null.
   */
  public void sendError(Object error) {
    RetValManager.sendError((error == null) ? null : error.toString());
  }
  
  /**
   * Gets the message by looking up the exception's getMessage member and applying it. It then
   * shows an alert titled with the YailRuntimeError type, or Runtime Error for other exceptions,
   * with an End Application button. Any failure in these steps is rethrown unchecked.
   */
  public void processException(Object exception) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, GET_MESSAGE));
      RuntimeErrorAlert.alert(this, (message == null) ? null : message.toString(), (exception instanceof YailRuntimeError) ? ((YailRuntimeError)exception).getErrorType() : "Runtime Error", "End Application");
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
  
  /**
   * Runs the handler for a component event and reports whether it ran without error. For example,
   * Notifier1 fires AfterChoosing with the arguments [Yes]; the symbol Notifier1 is bound to that
   * same object, so the handler bound as Notifier1$AfterChoosing is applied to the list (Yes) and
   * the method returns true.
   */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
    boolean isBound = isBoundInFormEnvironment(componentSymbol);
    boolean handled = false;
    // A component name with no binding has its delegation removed. A name bound to a different
    // object returns false but keeps its registration.
    if (isBound) {
      if (lookupInFormEnvironment(componentSymbol) == component) {
        Object handler = lookupHandler(componentName, eventName);
        try {
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        } catch (StopBlocksExecution stopBlocksExecution) {
          // The blocks asked to stop; nothing else to do.
        } catch (PermissionException permissionException) {
          // A permission error from the form's own PermissionNeeded event goes to the error alert.
          // Any other is passed to PermissionDenied with the component, the event name and the
          // permission reported as needed.
          permissionException.printStackTrace();
          if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
            processException(permissionException);
          } else {
            PermissionDenied(component, eventName, permissionException.getPermissionNeeded());
          }
        } catch (Throwable throwable) {
          // Other failures are logged and shown through processException, and handled stays false.
          androidLogForm(throwable.getMessage());
          throwable.printStackTrace();
          processException(throwable);
        } 
      } 
    } else {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
    } 
    return handled;
  }
  
  /**
   * Looks up a handler bound as any$ plus the component's simple class name, $ and the event, as
   * in any$Notifier$AfterChoosing. If one exists, it is applied to the component,
   * notAlreadyHandled as a Boolean, and then the event arguments. A Boolean.FALSE lookup does
   * nothing, and errors are handled as in dispatchEvent.
   */
  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    Object handler = lookupInFormEnvironment(misc.string$To$Symbol(strings.stringAppend(new Object[] { "any$", getSimpleName(component), "$", eventName })));
    if (handler != Boolean.FALSE) {
      try {
        Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      } catch (StopBlocksExecution stopBlocksExecution) {
        // The blocks asked to stop; nothing else to do.
      } catch (PermissionException permissionException) {
        permissionException.printStackTrace();
        if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
          processException(permissionException);
        } else {
          PermissionDenied(component, eventName, permissionException.getPermissionNeeded());
        }
      } catch (Throwable throwable) {
        androidLogForm(throwable.getMessage());
        throwable.printStackTrace();
        processException(throwable);
      } 
    } 
  }
  
  public Object lookupHandler(Object componentName, Object eventName) {
    // Null names reach makeFullEventName as null strings. The resulting name becomes a symbol that
    // is looked up with the Boolean.FALSE default.
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName((componentName == null) ? null : componentName.toString(), (eventName == null) ? null : eventName.toString())));
  }
  
  /**
   * Builds the screen after run has collected it. Events are registered first, then deferred steps
   * are forced, then components are created. Global variables are bound next, then property thunks
   * run, and initializers are called last. Each step needs the one before it: a component needs
   * its container bound, and properties and initializers need every component to exist.
   */
  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        // Ordinary exceptions from run are reported through processException, and setup continues
        // with whatever was queued.
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      } 
      email = this;
      // The form is bound under its own symbol before the creation loop, because top-level
      // components look up FORM_SYMBOL as their container.
      addToFormEnvironment(FORM_SYMBOL, this);
      Pair eventPair;
      // Walked without reversing, so events register newest first: Admob_Interstitial1
      // AdFailedToLoad first and email Initialize last.
      for (Object events = this.eventsToRegister; events != LList.Empty; events = eventPair.getCdr()) {
        try {
          eventPair = (Pair)events;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "arg0", -2, events);
        } 
        Object event = eventPair.getCar();
        Object componentName = lists.car.apply1(event);
        String componentNameString = (componentName == null) ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(event);
        String eventNameString = (eventName == null) ? null : eventName.toString();
        EventDispatcher.registerEventForDelegation(this, componentNameString, eventNameString);
      } 
      try {
        // Reversed once into queue order and reused by the three component loops below.
        Object components = lists.reverse(this.componentsToCreate);
        // Added after run finished, so this is the newest entry and the reverse below binds it
        // after every variable queued earlier.
        addToGlobalVars(THE_NULL_VALUE, returnNullThunk);
        Pair actionPair;
        // Deferred steps, such as the form-properties promise, are forced oldest first and before
        // any component exists.
        for (Object actions = lists.reverse(this.formDoAfterCreation); actions != LList.Empty; actions = actionPair.getCdr()) {
          try {
            actionPair = (Pair)actions;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, actions);
          } 
          misc.force(actionPair.getCar());
        } 
        // Create every component inside its container and bind it by name.
        Pair createPair;
        for (Object remaining = components; remaining != LList.Empty; remaining = createPair.getCdr()) {
          try {
            createPair = (Pair)remaining;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, remaining);
          } 
          Object componentInfo = createPair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol)containerName;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "lookup-in-form-environment", 0, containerName);
          } 
          // The container must already be bound. An unbound lookup gives Boolean.FALSE, which
          // Invoke.make would then pass as the container of the new component.
          Object container = lookupInFormEnvironment(containerSymbol);
          // Creates the component from its class name with the container as the constructor
          // argument. For example, Web_View1 gets the Vertical_Arrangement1 object created just
          // before it.
          Object component = Invoke.make.apply2(componentType, container);
          // Stores the component in the field of the same name, for example Web_View1.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, component);
          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol)componentName;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "add-to-form-environment", 0, componentName);
          } 
          addToFormEnvironment(componentSymbol, component);
        } 
        Pair varPair;
        for (Object vars = lists.reverse(this.globalVarsToCreate); vars != LList.Empty; vars = varPair.getCdr()) {
          try {
            varPair = (Pair)vars;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, vars);
          } 
          Object varInfo = varPair.getCar();
          Object varName = lists.car.apply1(varInfo);
          Object valueThunk = lists.cadr.apply1(varInfo);
          Symbol varSymbol;
          try {
            varSymbol = (Symbol)varName;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "add-to-global-var-environment", 0, varName);
          } 
          // Each value thunk is applied with no arguments, and its result is bound under the
          // variable symbol.
          addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valueThunk));
        } 
        // Apply the designer properties of each component.
        Pair propertiesPair;
        // Property thunks run only after every component and global variable exists. Entries
        // holding Boolean.FALSE, here Notifier1, Mobile_Ads1 and Admob_Interstitial1, are skipped.
        for (Object remaining = components; remaining != LList.Empty; remaining = propertiesPair.getCdr()) {
          try {
            propertiesPair = (Pair)remaining;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, remaining);
          } 
          Object componentInfo = propertiesPair.getCar();
          Object initThunk = lists.cadddr.apply1(componentInfo);
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        } 
        Pair initializePair;
        // Uses components itself as the cursor, since this is its last use, so initializers run in
        // creation order after all properties are set.
        for (; components != LList.Empty; components = initializePair.getCdr()) {
          try {
            initializePair = (Pair)components;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, components);
          } 
          Object componentInfo = initializePair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          // SlotGet reads back the field that the creation loop set.
          callInitialize(SlotGet.field.apply2(this, componentName));
        } 
        return;
      } catch (YailRuntimeError yailRuntimeError) {
        // A YailRuntimeError in any creation step stops the remaining steps and is shown through
        // processException. Other throwables escape unchecked through rethrow.
        processException(yailRuntimeError);
      } 
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
  
  /**
   * Joins symbol names into one symbol; for example, Notifier1 and $AfterChoosing give
   * Notifier1$AfterChoosing. The names are collected in reverse, put back in order with
   * reverseInPlace, joined by applying string-append and turned back into a symbol. A non-Symbol
   * element raises WrongType for symbol->string.
   */
  public static SimpleSymbol symbolAppend(Object[] symbols) throws Throwable {
    Object remaining = LList.makeList(symbols, 0);
    LList names = LList.Empty;
    while (remaining != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair)remaining;
      } catch (ClassCastException classCastException) {
        throw new WrongType(classCastException, "arg0", -2, remaining);
      } 
      remaining = pair.getCdr();
      Object element = pair.getCar();
      Symbol symbol;
      try {
        symbol = (Symbol)element;
      } catch (ClassCastException classCastException) {
        throw new WrongType(classCastException, "symbol->string", 1, element);
      } 
      names = Pair.make(misc.symbol$To$String(symbol), names);
    } 
    Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
    CharSequence charSequence;
    try {
      charSequence = (CharSequence)joined;
    } catch (ClassCastException classCastException) {
      throw new WrongType(classCastException, "string->symbol", 1, joined);
    } 
    return misc.string$To$Symbol(charSequence);
  }
  
  /**
   * Registers the module, makes one EmailFrame pointing back at this form, and wraps each callable
   * in a ModuleMethod carrying the selector EmailFrame switches on. Selectors 18, 20 and 23 to 30
   * go into static fields, so each new instance replaces those thunks for all instances.
   */
  public email() {
    ModuleInfo.register(this);
    EmailFrame emailFrame = new EmailFrame();
    emailFrame.mainForm = this;
    this.getSimpleNameMethod = new ModuleMethod(emailFrame, 1, GET_SIMPLE_NAME, 4097);
    this.onCreateMethod = new ModuleMethod(emailFrame, 2, "onCreate", 4097);
    this.androidLogFormMethod = new ModuleMethod(emailFrame, 3, ANDROID_LOG_FORM, 4097);
    this.addToFormEnvironmentMethod = new ModuleMethod(emailFrame, 4, ADD_TO_FORM_ENVIRONMENT, 8194);
    this.lookupInFormEnvironmentMethod = new ModuleMethod(emailFrame, 5, LOOKUP_IN_FORM_ENVIRONMENT, 8193);
    this.isBoundInFormEnvironmentMethod = new ModuleMethod(emailFrame, 7, IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
    this.addToGlobalVarEnvironmentMethod = new ModuleMethod(emailFrame, 8, ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
    this.addToEventsMethod = new ModuleMethod(emailFrame, 9, ADD_TO_EVENTS, 8194);
    this.addToComponentsMethod = new ModuleMethod(emailFrame, 10, ADD_TO_COMPONENTS, 16388);
    this.addToGlobalVarsMethod = new ModuleMethod(emailFrame, 11, ADD_TO_GLOBAL_VARS, 8194);
    this.addToFormDoAfterCreationMethod = new ModuleMethod(emailFrame, 12, ADD_TO_FORM_DO_AFTER_CREATION, 4097);
    this.sendErrorMethod = new ModuleMethod(emailFrame, 13, SEND_ERROR, 4097);
    this.processExceptionMethod = new ModuleMethod(emailFrame, 14, "process-exception", 4097);
    this.dispatchEventMethod = new ModuleMethod(emailFrame, 15, DISPATCH_EVENT, 16388);
    this.dispatchGenericEventMethod = new ModuleMethod(emailFrame, 16, DISPATCH_GENERIC_EVENT, 16388);
    this.lookupHandlerMethod = new ModuleMethod(emailFrame, 17, LOOKUP_HANDLER, 8194);
    returnNullThunk = new ModuleMethod(emailFrame, 18, null, 0);
    returnNullThunk.setProperty("source-location", "/tmp/runtime1245112316896681501.scm:627");
    this.defineMethod = new ModuleMethod(emailFrame, 19, "$define", 0);
    setFormPropertiesThunk = new ModuleMethod(emailFrame, 20, null, 0);
    this.emailInitializeMethod = new ModuleMethod(emailFrame, 21, EMAIL_INITIALIZE, 0);
    this.emailBackPressedMethod = new ModuleMethod(emailFrame, 22, EMAIL_BACK_PRESSED, 0);
    setVerticalArrangement1LayoutThunk = new ModuleMethod(emailFrame, 23, null, 0);
    setVerticalArrangement1LayoutThunkAgain = new ModuleMethod(emailFrame, 24, null, 0);
    setWebView1PropertiesThunk = new ModuleMethod(emailFrame, 25, null, 0);
    setWebView1PropertiesThunkAgain = new ModuleMethod(emailFrame, 26, null, 0);
    setVerticalArrangement2LayoutThunk = new ModuleMethod(emailFrame, 27, null, 0);
    setVerticalArrangement2LayoutThunkAgain = new ModuleMethod(emailFrame, 28, null, 0);
    setAdmobBanner1PaddingThunk = new ModuleMethod(emailFrame, 29, null, 0);
    setAdmobBanner1PaddingThunkAgain = new ModuleMethod(emailFrame, 30, null, 0);
    this.admobBanner1AdFailedToLoadMethod = new ModuleMethod(emailFrame, 31, ADMOB_BANNER1_AD_FAILED_TO_LOAD, 4097);
    this.admobBanner1AdLoadedMethod = new ModuleMethod(emailFrame, 32, ADMOB_BANNER1_AD_LOADED, 0);
    this.notifier1AfterChoosingMethod = new ModuleMethod(emailFrame, 33, NOTIFIER1_AFTER_CHOOSING, 4097);
    this.admobInterstitial1AdFailedToLoadMethod = new ModuleMethod(emailFrame, 34, ADMOB_INTERSTITIAL1_AD_FAILED_TO_LOAD, 4097);
  }
  
  /**
   * Runs the body with output discarded by swapping in VoidConsumer. It catches any failure and
   * hands it, together with the original consumer, to ModuleBody.runCleanup.
   */
  @Override
  public void run() {
    CallContext context = CallContext.getInstance();
    Consumer consumer = context.consumer;
    context.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run(context);
      failure = null;
    } catch (Throwable throwable) {
      failure = throwable;
    } 
    ModuleBody.runCleanup(context, failure, consumer);
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Callers write throw rethrow(t) so the compiler sees a throw statement. The cast is unchecked
    // at runtime, so the original throwable propagates unchanged.
    throw (T) thrown;
  }
}
