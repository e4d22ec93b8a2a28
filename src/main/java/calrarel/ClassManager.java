/*
 * Maps a short string key to one of the application's classes and invokes one static,
 * argument-free hook on that class. reinitClass calls the selected class's
 * staticClinitSuperClone(), and cleanClass calls its staticSuperCleaningRoutine(). Both methods
 * walk the same key-to-class table as an if/else-if chain of String.equals tests and stop at the
 * first key equal to the argument, so a call touches at most one class. The keys run in ascending
 * String.compareTo order, and a key selects the same class in both methods, so a caller can pair
 * the two calls by passing one string. The class declares no fields, so any state involved lives
 * in the called classes.
 */
package calrarel;

import com.dream.buzzme2.Buzzme;
import com.dream.buzzme2.BuzzmeLegacy;
import com.dream.buzzme2.BuzzmeSecondary;
import com.dream.buzzme2.SplashMidlet;

import unnamed.AbsenceTimer;
import unnamed.AbsenceWatcher;
import unnamed.AccountInfo;
import unnamed.AccountStore;
import unnamed.ActionComponent;
import unnamed.AddressedMessage;
import unnamed.AgeChooser;
import unnamed.AgeGroupChooser;
import unnamed.AgeList;
import unnamed.AgeSelector;
import unnamed.AlertDialog;
import unnamed.AmountSlider;
import unnamed.AnimatedImageItem;
import unnamed.AnimatedSprite;
import unnamed.AppConfig;
import unnamed.AppData;
import unnamed.AppException;
import unnamed.AppException2;
import unnamed.AppException3;
import unnamed.AppException4;
import unnamed.AppState;
import unnamed.AppState2;
import unnamed.AuthIq;
import unnamed.AuthIq2;
import unnamed.AuthIqStanza;
import unnamed.Backdrop;
import unnamed.Base64;
import unnamed.Base642;
import unnamed.Base643;
import unnamed.Base64Codec;
import unnamed.BaseForm;
import unnamed.BaseForm2;
import unnamed.BaseScreen;
import unnamed.BezelPanel;
import unnamed.BlankItem;
import unnamed.BlankItem2;
import unnamed.BodyChoice;
import unnamed.BodyChoice2;
import unnamed.BodyList;
import unnamed.BodyTypeChoice;
import unnamed.BoundsTracker;
import unnamed.BoxItem;
import unnamed.Button;
import unnamed.ButtonItem;
import unnamed.BuzzMeCanvas;
import unnamed.CameraScreen2;
import unnamed.CameraScreen3;
import unnamed.CameraScreen4;
import unnamed.CameraSnapshotThread;
import unnamed.CameraThread;
import unnamed.CancelableItem;
import unnamed.CanvasItem;
import unnamed.CaptureThread;
import unnamed.CelebRoom;
import unnamed.ChannelRegistry;
import unnamed.ChatClient;
import unnamed.ChatClient2;
import unnamed.ChatEntry;
import unnamed.ChatEntry2;
import unnamed.ChatItem;
import unnamed.ChatMessage;
import unnamed.ChatMessage2;
import unnamed.ChatPanel;
import unnamed.ChatScreen;
import unnamed.ChatScreen3;
import unnamed.ChatView;
import unnamed.ChoiceField;
import unnamed.ChoiceGroup;
import unnamed.ChoiceItem;
import unnamed.ChoiceRow;
import unnamed.ClassMarker;
import unnamed.ColorChooser;
import unnamed.ColorChooser2;
import unnamed.ColorChooser3;
import unnamed.ColorItem;
import unnamed.ColorList;
import unnamed.ColorPicker;
import unnamed.CommandMenu;
import unnamed.CommandRelay;
import unnamed.Component;
import unnamed.Component2;
import unnamed.ComposePanel;
import unnamed.CompositeItem;
import unnamed.CompositeItem2;
import unnamed.ConfirmDialog;
import unnamed.Connection;
import unnamed.Connection2;
import unnamed.ConnectionWatchdog;
import unnamed.ConstantsHolder;
import unnamed.ConstantsHolder2;
import unnamed.Contact;
import unnamed.ContactEntry;
import unnamed.ContextHolder;
import unnamed.ContextHolder2;
import unnamed.ControlException;
import unnamed.ControllableItem;
import unnamed.CropScreen;
import unnamed.CropScreen2;
import unnamed.DateField;
import unnamed.DateField2;
import unnamed.DateTimeField;
import unnamed.DateTimeField2;
import unnamed.Dialog;
import unnamed.DialogBox;
import unnamed.DialogScreen;
import unnamed.DisplayManager;
import unnamed.DisplayState;
import unnamed.DownloadState;
import unnamed.DropdownField;
import unnamed.DropdownItem;
import unnamed.EmptyHandler;
import unnamed.EmptyHolder;
import unnamed.EventDispatcher;
import unnamed.EventWidget;
import unnamed.ExpandableSelector;
import unnamed.FilterState;
import unnamed.FlowLayoutItem;
import unnamed.FlowTextView;
import unnamed.FontSampleList;
import unnamed.FontStyleChooser;
import unnamed.FontStyleChooser2;
import unnamed.FontStyleList;
import unnamed.Form;
import unnamed.Form2;
import unnamed.FormField;
import unnamed.FormItem;
import unnamed.FormScreen;
import unnamed.FrameSet;
import unnamed.FramedItem;
import unnamed.FramedPanel;
import unnamed.GameCanvas;
import unnamed.GarbageCollectThread;
import unnamed.GaugeBar;
import unnamed.HairChoice2;
import unnamed.HairChoice3;
import unnamed.HairOptionList;
import unnamed.HeaderPainter;
import unnamed.HeaderPainter2;
import unnamed.HeaderPainter3;
import unnamed.HelpScreen;
import unnamed.HighlightBar;
import unnamed.HttpRequest;
import unnamed.HttpRequestThread;
import unnamed.HttpRequestThread2;
import unnamed.HttpRequestThread3;
import unnamed.IconLabelItem;
import unnamed.IdlePinger;
import unnamed.ImageBox;
import unnamed.ImageBoxLegacy;
import unnamed.ImageCropScreen;
import unnamed.ImageCropScreen2;
import unnamed.ImageCropTask;
import unnamed.ImageCropThread;
import unnamed.ImageCropThread2;
import unnamed.ImageCropper;
import unnamed.ImageItem;
import unnamed.ImageLabelItem;
import unnamed.ImageLabelItem2;
import unnamed.ImagePanel;
import unnamed.ImagePanelAlt;
import unnamed.ImageZoomTask;
import unnamed.ImageZoomThread2;
import unnamed.Indicator;
import unnamed.IndicatorBar;
import unnamed.InfoLine;
import unnamed.InputField;
import unnamed.InputFieldView;
import unnamed.InputFormScreen;
import unnamed.InputPanel;
import unnamed.InputWidget;
import unnamed.IntList;
import unnamed.IntList2;
import unnamed.IntList3;
import unnamed.IntList4;
import unnamed.IqPacket;
import unnamed.IqStanza;
import unnamed.IqStanza2;
import unnamed.IqStanza3;
import unnamed.ItemData;
import unnamed.ItemLayout;
import unnamed.ItemList;
import unnamed.ItemList2;
import unnamed.JabberId;
import unnamed.Jid;
import unnamed.Jid2;
import unnamed.JobChoice;
import unnamed.JobChoice2;
import unnamed.JobOptionList;
import unnamed.LabelGroup;
import unnamed.LabelGroup2;
import unnamed.LabelItem;
import unnamed.LabeledField;
import unnamed.LabeledFieldPair;
import unnamed.LabeledImageItem;
import unnamed.LabeledItem;
import unnamed.ListDialog;
import unnamed.ListPanel;
import unnamed.LoadingDialog;
import unnamed.LocationChoice;
import unnamed.LocationChoice2;
import unnamed.LocationList;
import unnamed.LocationList2;
import unnamed.LoginForm;
import unnamed.LoginThread2;
import unnamed.LoginThread3;
import unnamed.LoginThread4;
import unnamed.MainMenu;
import unnamed.MainMenu2;
import unnamed.MainMenuScreen;
import unnamed.MainScreen;
import unnamed.MarkupParser;
import unnamed.MarkupParser2;
import unnamed.Message2;
import unnamed.MessageDialog2;
import unnamed.MessageDispatcher;
import unnamed.MessageHandler;
import unnamed.MessageHandler2;
import unnamed.MessageProcessor;
import unnamed.MessageQueue;
import unnamed.MessageQueue2;
import unnamed.MessageQueue3;
import unnamed.MessageRouter;
import unnamed.MessageRouter2;
import unnamed.MessageRouter3;
import unnamed.MessageText;
import unnamed.MidiPlayer;
import unnamed.MidiPlayer2;
import unnamed.MidiPlayer3;
import unnamed.MidiPlayer4;
import unnamed.MultiLineField;
import unnamed.MultiLineField2;
import unnamed.NamedStreamSource;
import unnamed.NoOpHolder;
import unnamed.ObjectList;
import unnamed.ObjectList2;
import unnamed.OccupationField;
import unnamed.Option;
import unnamed.OptionField;
import unnamed.OptionGroup;
import unnamed.OptionList;
import unnamed.OptionList2;
import unnamed.OptionList3;
import unnamed.OutlinedLabel;
import unnamed.OutlinedText;
import unnamed.OutlinedText2;
import unnamed.OutlinedTextView;
import unnamed.PacketSender;
import unnamed.Painter;
import unnamed.Painter2;
import unnamed.Painter3;
import unnamed.PanelBox;
import unnamed.ParseException;
import unnamed.ParserCallback;
import unnamed.Placeholder;
import unnamed.Placeholder2;
import unnamed.PlayTask;
import unnamed.PlayerEventTask;
import unnamed.PlayerEventTask2;
import unnamed.PlayerTask;
import unnamed.PleaseWaitPanel;
import unnamed.Presence;
import unnamed.PresenceKeepAlive;
import unnamed.PresenceNode;
import unnamed.PresenceStanza;
import unnamed.PresenceStanza2;
import unnamed.ProcessThread;
import unnamed.Profile;
import unnamed.ProfileData;
import unnamed.ProfileState;
import unnamed.ProtocolException;
import unnamed.PurchaseFlow;
import unnamed.PurposeChoice;
import unnamed.PurposeChoice2;
import unnamed.PurposeList;
import unnamed.PurposeMenu;
import unnamed.RatingItem;
import unnamed.RatingItem2;
import unnamed.RatingItem3;
import unnamed.RatingSlider;
import unnamed.RatingSlider2;
import unnamed.RatingView;
import unnamed.ReadState;
import unnamed.Record;
import unnamed.RegisterForm;
import unnamed.RegisterForm2;
import unnamed.RegisterScreen;
import unnamed.RegisterScreen2;
import unnamed.RegistrationScreen;
import unnamed.Renderer;
import unnamed.RepaintThread;
import unnamed.RepaintThread2;
import unnamed.RepaintThread3;
import unnamed.Request;
import unnamed.ResponseParser;
import unnamed.RosterEntry;
import unnamed.RoundedBorder;
import unnamed.RoundedBox;
import unnamed.RoundedBox2;
import unnamed.RoundedBox3;
import unnamed.RoundedPanel;
import unnamed.ScaleOptionList;
import unnamed.ScoreItem;
import unnamed.Screen;
import unnamed.Screen2;
import unnamed.ScrollList;
import unnamed.ScrollList2;
import unnamed.ScrollList3;
import unnamed.ScrollableCanvas;
import unnamed.ScrollingLabel;
import unnamed.ScrollingLabel2;
import unnamed.SelectBox;
import unnamed.SelectList;
import unnamed.SelectableBase;
import unnamed.SelectableList;
import unnamed.SelectableList2;
import unnamed.SelectionTracker;
import unnamed.Settings;
import unnamed.SexChoice;
import unnamed.SexChoice2;
import unnamed.SexChoice3;
import unnamed.SexList;
import unnamed.ShapePainter;
import unnamed.SkinChoice;
import unnamed.SkinChoice2;
import unnamed.SkinChoiceList;
import unnamed.SkinOptionGroup;
import unnamed.SliderThumb;
import unnamed.SmsListener;
import unnamed.SmsListener2;
import unnamed.SmsListener3;
import unnamed.SmsRegistrar;
import unnamed.SmsSender;
import unnamed.SmsSender2;
import unnamed.SmsSender3;
import unnamed.SnapshotThread2;
import unnamed.SocketConnection;
import unnamed.SocketConnection2;
import unnamed.SocketStreamConnection;
import unnamed.SocketTransport;
import unnamed.SoftKeyBar;
import unnamed.Spacer;
import unnamed.SplashScreen;
import unnamed.SplashScreen2;
import unnamed.SplashScreen3;
import unnamed.SplashScreen4;
import unnamed.SpriteAnimation;
import unnamed.SpriteAnimation2;
import unnamed.SpriteSheet;
import unnamed.StackedTextPanel;
import unnamed.StatusChoice;
import unnamed.StatusChoice2;
import unnamed.StatusChoice3;
import unnamed.StatusInfo;
import unnamed.StatusList;
import unnamed.StringSet;
import unnamed.StyleProvider;
import unnamed.StyleSheet;
import unnamed.SubMenuItem;
import unnamed.TabBar2;
import unnamed.TabBar3;
import unnamed.TabStrip;
import unnamed.TakePictureForm;
import unnamed.TakePictureForm2;
import unnamed.TakePictureFormAlt;
import unnamed.TakePictureScreen;
import unnamed.TextArea;
import unnamed.TextAreaInput;
import unnamed.TextBoxField;
import unnamed.TextField;
import unnamed.TextField2;
import unnamed.TextField3;
import unnamed.TextField4;
import unnamed.TextFlow;
import unnamed.TextInput;
import unnamed.TextInputItem;
import unnamed.TextInputScreen;
import unnamed.TextInputScreen2;
import unnamed.TextItem;
import unnamed.TextItem2;
import unnamed.TextItem3;
import unnamed.TextItem4;
import unnamed.TextItemGroup;
import unnamed.TextLabel;
import unnamed.TextLabel2;
import unnamed.TextRenderer2;
import unnamed.TextRenderer3;
import unnamed.TextRenderer4;
import unnamed.TextStack;
import unnamed.TextUtil;
import unnamed.TextWrapper;
import unnamed.TextWrapper2;
import unnamed.TextWrapper3;
import unnamed.TextWrapper4;
import unnamed.TickThread;
import unnamed.TileGrid;
import unnamed.TileGrid2;
import unnamed.TimeoutScreen;
import unnamed.TitleBarPainter;
import unnamed.TitledItem;
import unnamed.TitledItem2;
import unnamed.TitledLabel;
import unnamed.Transport;
import unnamed.TwoLineItem;
import unnamed.UserInfo;
import unnamed.ValueBar;
import unnamed.ValueList;
import unnamed.VolumeSlider;
import unnamed.WaitDialog;
import unnamed.WaitDialog2;
import unnamed.Widget;
import unnamed.Widget2;
import unnamed.WorkerThread;
import unnamed.WrappedText;
import unnamed.XmlElement;
import unnamed.XmlElement2;
import unnamed.XmlElement3;
import unnamed.XmlException;
import unnamed.XmlParser;
import unnamed.XmlParser2;
import unnamed.XmppClient;
import unnamed.XmppClient2;
import unnamed.XmppConnection;
import unnamed.XmppConnection2;
import unnamed.XmppConnection3;
import unnamed.XmppStream;
import unnamed.ZoomAnimator;
import unnamed.ChatScreen2;

/**
 * Dispatches static reinitialization and static cleanup to the application's
 * classes, selected by their class name.
 */
public abstract class ClassManager {

    /**
     * Calls staticClinitSuperClone() on the class with the given name.
     * Names that match no class are ignored.
     */
    public static void reinitClass(String className) {
        // Every test calls equals on the argument. A null className therefore throws
        // NullPointerException on this first test, before any class is reached. Matching is exact
        // and case-sensitive with no trimming: "a" selects HttpRequestThread, but "A", "a " or
        // "unnamed.HttpRequestThread" match nothing. A string equal to no key, the empty string
        // included, fails every test, and the method returns with no call and nothing to tell the
        // caller it missed.
        if (className.equals("a")) {
            // Calling a static method of a class that has not yet been initialized makes the JVM
            // run that class's static initializer first. The first dispatch to a class can
            // therefore run its static initialization just before the hook. Classes in branches
            // that are not taken are not initialized by this call. Any exception from the hook, or
            // from that initialization, propagates to the caller, since the chain has no
            // try/catch.
            HttpRequestThread.staticClinitSuperClone();
        } else if (className.equals("aa")) {
            // reinitClass("aa") makes two equals calls before SkinChoiceList's hook runs: the
            // first fails against "a" and the second matches.
            SkinChoiceList.staticClinitSuperClone();
        } else if (className.equals("ab")) {
            // Trace for reinitClass("ab"): the tests for "a" and "aa" return false and the third
            // returns true. AccountStore.staticClinitSuperClone() then runs, and control leaves
            // the chain without evaluating any later condition.
            AccountStore.staticClinitSuperClone();
        } else if (className.equals("ac")) {
            ScrollingLabel.staticClinitSuperClone();
        } else if (className.equals("ad")) {
            SelectableList.staticClinitSuperClone();
        } else if (className.equals("ae")) {
            BezelPanel.staticClinitSuperClone();
        } else if (className.equals("af")) {
            HighlightBar.staticClinitSuperClone();
        } else if (className.equals("ag")) {
            ImageCropScreen.staticClinitSuperClone();
        } else if (className.equals("ah")) {
            ScrollList.staticClinitSuperClone();
        } else if (className.equals("ai")) {
            ProtocolException.staticClinitSuperClone();
        } else if (className.equals("aj")) {
            AlertDialog.staticClinitSuperClone();
        } else if (className.equals("ak")) {
            ChatView.staticClinitSuperClone();
        } else if (className.equals("al")) {
            MessageRouter.staticClinitSuperClone();
        } else if (className.equals("am")) {
            IdlePinger.staticClinitSuperClone();
        } else if (className.equals("an")) {
            TextLabel.staticClinitSuperClone();
        } else if (className.equals("ao")) {
            XmppConnection.staticClinitSuperClone();
        } else if (className.equals("ap")) {
            PresenceStanza.staticClinitSuperClone();
        } else if (className.equals("aq")) {
            Renderer.staticClinitSuperClone();
        } else if (className.equals("ar")) {
            TextStack.staticClinitSuperClone();
        } else if (className.equals("as")) {
            TextItem.staticClinitSuperClone();
        } else if (className.equals("at")) {
            MainScreen.staticClinitSuperClone();
        } else if (className.equals("au")) {
            InputField.staticClinitSuperClone();
        } else if (className.equals("av")) {
            AppException.staticClinitSuperClone();
        } else if (className.equals("aw")) {
            MultiLineField.staticClinitSuperClone();
        } else if (className.equals("ax")) {
            TextField.staticClinitSuperClone();
        } else if (className.equals("ay")) {
            // "ay" is the last of the 26 keys that begin with 'a'. A call that gets past this test
            // has ruled out "a" and every two-letter key starting with 'a', at a cost of 26 equals
            // calls.
            Form.staticClinitSuperClone();
        } else if (className.equals("ba")) {
            // Each branch body is a single static call with no argument, so the key alone decides
            // which hook runs. className itself is never forwarded to the called class, and any
            // return value of the hook is discarded because the call is used as a statement.
            TextField2.staticClinitSuperClone();
        } else if (className.equals("bb")) {
            AppState.staticClinitSuperClone();
        } else if (className.equals("bc")) {
            ResponseParser.staticClinitSuperClone();
        } else if (className.equals("bd")) {
            ContactEntry.staticClinitSuperClone();
        } else if (className.equals("be")) {
            Request.staticClinitSuperClone();
        } else if (className.equals("bf")) {
            SpriteSheet.staticClinitSuperClone();
        } else if (className.equals("bg")) {
            Contact.staticClinitSuperClone();
        } else if (className.equals("bh")) {
            MessageProcessor.staticClinitSuperClone();
        } else if (className.equals("bj")) {
            SplashScreen.staticClinitSuperClone();
        } else if (className.equals("bl")) {
            Message2.staticClinitSuperClone();
        } else if (className.equals("bm")) {
            PurposeMenu.staticClinitSuperClone();
        } else if (className.equals("bn")) {
            TextWrapper.staticClinitSuperClone();
        } else if (className.equals("bo")) {
            MessageQueue.staticClinitSuperClone();
        } else if (className.equals("bp")) {
            Profile.staticClinitSuperClone();
        } else if (className.equals("br")) {
            SmsListener.staticClinitSuperClone();
        } else if (className.equals("bs")) {
            RegistrationScreen.staticClinitSuperClone();
        } else if (className.equals("bt")) {
            ValueBar.staticClinitSuperClone();
        } else if (className.equals("bu")) {
            StatusChoice.staticClinitSuperClone();
        } else if (className.equals("bv")) {
            ImageCropper.staticClinitSuperClone();
        } else if (className.equals("bw")) {
            ChatScreen.staticClinitSuperClone();
        } else if (className.equals("bx")) {
            SmsSender.staticClinitSuperClone();
        } else if (className.equals("by")) {
            Connection.staticClinitSuperClone();
        } else if (className.equals("bz")) {
            SocketConnection.staticClinitSuperClone();
        } else if (className.equals("c")) {
            // This line compiles only while Base64 declares a static, argument-free
            // staticClinitSuperClone() that code in package calrarel can access. The same holds
            // for every target class, so renaming or removing that method in any of them stops
            // this file from compiling instead of leaving a branch that calls nothing.
            Base64.staticClinitSuperClone();
        } else if (className.equals("ca")) {
            Placeholder.staticClinitSuperClone();
        } else if (className.equals("cb")) {
            TextBoxField.staticClinitSuperClone();
        } else if (className.equals("cc")) {
            RatingSlider.staticClinitSuperClone();
        } else if (className.equals("cd")) {
            SpriteAnimation.staticClinitSuperClone();
        } else if (className.equals("ce")) {
            PanelBox.staticClinitSuperClone();
        } else if (className.equals("cf")) {
            TextItem2.staticClinitSuperClone();
        } else if (className.equals("cg")) {
            FontSampleList.staticClinitSuperClone();
        } else if (className.equals("ch")) {
            AgeGroupChooser.staticClinitSuperClone();
        } else if (className.equals("ci")) {
            Widget.staticClinitSuperClone();
        } else if (className.equals("cj")) {
            InputWidget.staticClinitSuperClone();
        } else if (className.equals("ck")) {
            ColorChooser.staticClinitSuperClone();
        } else if (className.equals("cl")) {
            IconLabelItem.staticClinitSuperClone();
        } else if (className.equals("cm")) {
            LabeledField.staticClinitSuperClone();
        } else if (className.equals("cn")) {
            DateTimeField.staticClinitSuperClone();
        } else if (className.equals("co")) {
            ChoiceField.staticClinitSuperClone();
        } else if (className.equals("com.dream.buzzme2.Buzzme")) {
            // Buzzme is imported from com.dream.buzzme2 rather than from unnamed. This branch and
            // its twin in cleanClass make the dispatcher depend on that package as well as on the
            // unnamed classes.
            Buzzme.staticClinitSuperClone();
        } else if (className.equals("com.dream.buzzme2.b")) {
            BuzzmeSecondary.staticClinitSuperClone();
        } else if (className.equals("com.dream.buzzme2.c")) {
            SplashMidlet.staticClinitSuperClone();
        } else if (className.equals("com.dream.buzzme2.d")) {
            BuzzmeLegacy.staticClinitSuperClone();
        } else if (className.equals("cp")) {
            IntList.staticClinitSuperClone();
        } else if (className.equals("cr")) {
            Placeholder2.staticClinitSuperClone();
        } else if (className.equals("cs")) {
            ObjectList.staticClinitSuperClone();
        } else if (className.equals("dl")) {
            DialogBox.staticClinitSuperClone();
        } else if (className.equals("dm")) {
            Component.staticClinitSuperClone();
        } else if (className.equals("dn")) {
            Option.staticClinitSuperClone();
        } else if (className.equals("do")) {
            TextRenderer2.staticClinitSuperClone();
        } else if (className.equals("dp")) {
            TabBar2.staticClinitSuperClone();
        } else if (className.equals("dq")) {
            CommandRelay.staticClinitSuperClone();
        } else if (className.equals("dr")) {
            WorkerThread.staticClinitSuperClone();
        } else if (className.equals("ds")) {
            HairChoice2.staticClinitSuperClone();
        } else if (className.equals("dt")) {
            AuthIq.staticClinitSuperClone();
        } else if (className.equals("du")) {
            TwoLineItem.staticClinitSuperClone();
        } else if (className.equals("dv")) {
            TextInputItem.staticClinitSuperClone();
        } else if (className.equals("dw")) {
            OptionList.staticClinitSuperClone();
        } else if (className.equals("dx")) {
            CameraScreen2.staticClinitSuperClone();
        } else if (className.equals("dy")) {
            LoginThread2.staticClinitSuperClone();
        } else if (className.equals("dz")) {
            HttpRequestThread2.staticClinitSuperClone();
        } else if (className.equals("e")) {
            // DropdownItem's hook runs only for exactly "e". A longer argument such as "ea" fails
            // this test and matches SkinOptionGroup on the next one.
            DropdownItem.staticClinitSuperClone();
        } else if (className.equals("ea")) {
            SkinOptionGroup.staticClinitSuperClone();
        } else if (className.equals("eb")) {
            AppConfig.staticClinitSuperClone();
        } else if (className.equals("ec")) {
            ItemList.staticClinitSuperClone();
        } else if (className.equals("ed")) {
            OptionList2.staticClinitSuperClone();
        } else if (className.equals("ee")) {
            SliderThumb.staticClinitSuperClone();
        } else if (className.equals("ef")) {
            IndicatorBar.staticClinitSuperClone();
        } else if (className.equals("eg")) {
            CropScreen.staticClinitSuperClone();
        } else if (className.equals("eh")) {
            ListPanel.staticClinitSuperClone();
        } else if (className.equals("ei")) {
            AppException2.staticClinitSuperClone();
        } else if (className.equals("ej")) {
            MessageDialog2.staticClinitSuperClone();
        } else if (className.equals("ek")) {
            ChatPanel.staticClinitSuperClone();
        } else if (className.equals("el")) {
            MessageRouter2.staticClinitSuperClone();
        } else if (className.equals("em")) {
            AbsenceTimer.staticClinitSuperClone();
        } else if (className.equals("en")) {
            TextLabel2.staticClinitSuperClone();
        } else if (className.equals("eo")) {
            XmppConnection2.staticClinitSuperClone();
        } else if (className.equals("ep")) {
            PresenceNode.staticClinitSuperClone();
        } else if (className.equals("eq")) {
            ShapePainter.staticClinitSuperClone();
        } else if (className.equals("er")) {
            LabelGroup.staticClinitSuperClone();
        } else if (className.equals("es")) {
            TitledLabel.staticClinitSuperClone();
        } else if (className.equals("et")) {
            MainMenuScreen.staticClinitSuperClone();
        } else if (className.equals("eu")) {
            TextInput.staticClinitSuperClone();
        } else if (className.equals("ev")) {
            ControlException.staticClinitSuperClone();
        } else if (className.equals("ew")) {
            TextAreaInput.staticClinitSuperClone();
        } else if (className.equals("ex")) {
            TextField3.staticClinitSuperClone();
        } else if (className.equals("ey")) {
            FormField.staticClinitSuperClone();
        } else if (className.equals("f")) {
            MarkupParser.staticClinitSuperClone();
        } else if (className.equals("fa")) {
            InputFieldView.staticClinitSuperClone();
        } else if (className.equals("fb")) {
            Indicator.staticClinitSuperClone();
        } else if (className.equals("fc")) {
            GameCanvas.staticClinitSuperClone();
        } else if (className.equals("fd")) {
            XmlElement.staticClinitSuperClone();
        } else if (className.equals("fe")) {
            RosterEntry.staticClinitSuperClone();
        } else if (className.equals("ff")) {
            PurchaseFlow.staticClinitSuperClone();
        } else if (className.equals("fg")) {
            FrameSet.staticClinitSuperClone();
        } else if (className.equals("fh")) {
            Jid.staticClinitSuperClone();
        } else if (className.equals("fi")) {
            PacketSender.staticClinitSuperClone();
        } else if (className.equals("fj")) {
            ProcessThread.staticClinitSuperClone();
        } else if (className.equals("fk")) {
            SplashScreen2.staticClinitSuperClone();
        } else if (className.equals("fl")) {
            ZoomAnimator.staticClinitSuperClone();
        } else if (className.equals("fm")) {
            AddressedMessage.staticClinitSuperClone();
        } else if (className.equals("fn")) {
            PurposeChoice.staticClinitSuperClone();
        } else if (className.equals("fo")) {
            TextWrapper2.staticClinitSuperClone();
        } else if (className.equals("fp")) {
            MessageDispatcher.staticClinitSuperClone();
        } else if (className.equals("fq")) {
            StatusInfo.staticClinitSuperClone();
        } else if (className.equals("fr")) {
            ConstantsHolder.staticClinitSuperClone();
        } else if (className.equals("fs")) {
            SmsListener2.staticClinitSuperClone();
        } else if (className.equals("ft")) {
            RegisterScreen.staticClinitSuperClone();
        } else if (className.equals("fu")) {
            ColorItem.staticClinitSuperClone();
        } else if (className.equals("fv")) {
            StatusChoice2.staticClinitSuperClone();
        } else if (className.equals("fw")) {
            ImageCropThread.staticClinitSuperClone();
        } else if (className.equals("fx")) {
            ChatScreen2.staticClinitSuperClone();
        } else if (className.equals("fy")) {
            SmsSender2.staticClinitSuperClone();
        } else if (className.equals("fz")) {
            Connection2.staticClinitSuperClone();
        } else if (className.equals("g")) {
            MidiPlayer.staticClinitSuperClone();
        } else if (className.equals("ga")) {
            SocketConnection2.staticClinitSuperClone();
        } else if (className.equals("gb")) {
            Base64Codec.staticClinitSuperClone();
        } else if (className.equals("gc")) {
            ContextHolder.staticClinitSuperClone();
        } else if (className.equals("gd")) {
            TextInputScreen.staticClinitSuperClone();
        } else if (className.equals("ge")) {
            VolumeSlider.staticClinitSuperClone();
        } else if (className.equals("gf")) {
            AnimatedSprite.staticClinitSuperClone();
        } else if (className.equals("gg")) {
            BlankItem.staticClinitSuperClone();
        } else if (className.equals("gh")) {
            LabeledItem.staticClinitSuperClone();
        } else if (className.equals("gi")) {
            FontStyleChooser.staticClinitSuperClone();
        } else if (className.equals("gj")) {
            AgeChooser.staticClinitSuperClone();
        } else if (className.equals("gk")) {
            Widget2.staticClinitSuperClone();
        } else if (className.equals("gl")) {
            EventWidget.staticClinitSuperClone();
        } else if (className.equals("gm")) {
            ColorChooser2.staticClinitSuperClone();
        } else if (className.equals("gn")) {
            LabeledImageItem.staticClinitSuperClone();
        } else if (className.equals("go")) {
            CompositeItem.staticClinitSuperClone();
        } else if (className.equals("gp")) {
            DateTimeField2.staticClinitSuperClone();
        } else if (className.equals("gq")) {
            SoftKeyBar.staticClinitSuperClone();
        } else if (className.equals("gr")) {
            IntList3.staticClinitSuperClone();
        } else if (className.equals("gt")) {
            ContextHolder2.staticClinitSuperClone();
        } else if (className.equals("gu")) {
            ConfirmDialog.staticClinitSuperClone();
        } else if (className.equals("gv")) {
            Screen.staticClinitSuperClone();
        } else if (className.equals("gw")) {
            ItemData.staticClinitSuperClone();
        } else if (className.equals("gx")) {
            TextRenderer3.staticClinitSuperClone();
        } else if (className.equals("gy")) {
            TabStrip.staticClinitSuperClone();
        } else if (className.equals("gz")) {
            CaptureThread.staticClinitSuperClone();
        } else if (className.equals("h")) {
            JobOptionList.staticClinitSuperClone();
        } else if (className.equals("ha")) {
            HairOptionList.staticClinitSuperClone();
        } else if (className.equals("hb")) {
            AuthIqStanza.staticClinitSuperClone();
        } else if (className.equals("hc")) {
            FlowTextView.staticClinitSuperClone();
        } else if (className.equals("hd")) {
            StackedTextPanel.staticClinitSuperClone();
        } else if (className.equals("he")) {
            ScaleOptionList.staticClinitSuperClone();
        } else if (className.equals("hf")) {
            CameraScreen3.staticClinitSuperClone();
        } else if (className.equals("hg")) {
            LoginThread3.staticClinitSuperClone();
        } else if (className.equals("hh")) {
            ExpandableSelector.staticClinitSuperClone();
        } else if (className.equals("hi")) {
            XmlParser.staticClinitSuperClone();
        } else if (className.equals("hj")) {
            MidiPlayer2.staticClinitSuperClone();
        } else if (className.equals("hk")) {
            JobChoice.staticClinitSuperClone();
        } else if (className.equals("hl")) {
            PleaseWaitPanel.staticClinitSuperClone();
        } else if (className.equals("hm")) {
            RoundedBox.staticClinitSuperClone();
        } else if (className.equals("hn")) {
            RepaintThread.staticClinitSuperClone();
        } else if (className.equals("ho")) {
            MessageQueue2.staticClinitSuperClone();
        } else if (className.equals("hp")) {
            IqPacket.staticClinitSuperClone();
        } else if (className.equals("hq")) {
            ChoiceItem.staticClinitSuperClone();
        } else if (className.equals("hr")) {
            RatingItem.staticClinitSuperClone();
        } else if (className.equals("hs")) {
            LocationChoice.staticClinitSuperClone();
        } else if (className.equals("ht")) {
            SelectList.staticClinitSuperClone();
        } else if (className.equals("hu")) {
            PlayerEventTask.staticClinitSuperClone();
        } else if (className.equals("hv")) {
            HeaderPainter.staticClinitSuperClone();
        } else if (className.equals("hw")) {
            ProfileState.staticClinitSuperClone();
        } else if (className.equals("hx")) {
            BodyChoice.staticClinitSuperClone();
        } else if (className.equals("hy")) {
            SexChoice.staticClinitSuperClone();
        } else if (className.equals("hz")) {
            OutlinedText.staticClinitSuperClone();
        } else if (className.equals("i")) {
            WaitDialog.staticClinitSuperClone();
        } else if (className.equals("ia")) {
            XmppClient.staticClinitSuperClone();
        } else if (className.equals("ib")) {
            TakePictureForm.staticClinitSuperClone();
        } else if (className.equals("ic")) {
            ImageBox.staticClinitSuperClone();
        } else if (className.equals("id")) {
            SelectableBase.staticClinitSuperClone();
        } else if (className.equals("ie")) {
            ChatClient.staticClinitSuperClone();
        } else if (className.equals("if")) {
            OutlinedTextView.staticClinitSuperClone();
        } else if (className.equals("ig")) {
            TakePictureScreen.staticClinitSuperClone();
        } else if (className.equals("ih")) {
            ImageBoxLegacy.staticClinitSuperClone();
        } else if (className.equals("ii")) {
            SkinChoice.staticClinitSuperClone();
        } else if (className.equals("ij")) {
            SubMenuItem.staticClinitSuperClone();
        } else if (className.equals("ik")) {
            Settings.staticClinitSuperClone();
        } else if (className.equals("il")) {
            MessageText.staticClinitSuperClone();
        } else if (className.equals("im")) {
            ChoiceGroup.staticClinitSuperClone();
        } else if (className.equals("in")) {
            FramedPanel.staticClinitSuperClone();
        } else if (className.equals("io")) {
            Form2.staticClinitSuperClone();
        } else if (className.equals("ip")) {
            Button.staticClinitSuperClone();
        } else if (className.equals("iq")) {
            ScrollableCanvas.staticClinitSuperClone();
        } else if (className.equals("ir")) {
            ImageCropScreen2.staticClinitSuperClone();
        } else if (className.equals("is")) {
            StyleSheet.staticClinitSuperClone();
        } else if (className.equals("it")) {
            Painter.staticClinitSuperClone();
        } else if (className.equals("iu")) {
            ScrollList2.staticClinitSuperClone();
        } else if (className.equals("iv")) {
            ObjectList2.staticClinitSuperClone();
        } else if (className.equals("iw")) {
            TimeoutScreen.staticClinitSuperClone();
        } else if (className.equals("ix")) {
            ListDialog.staticClinitSuperClone();
        } else if (className.equals("iy")) {
            AppException3.staticClinitSuperClone();
        } else if (className.equals("iz")) {
            InputPanel.staticClinitSuperClone();
        } else if (className.equals("j")) {
            RoundedBox2.staticClinitSuperClone();
        } else if (className.equals("ja")) {
            ChannelRegistry.staticClinitSuperClone();
        } else if (className.equals("jb")) {
            AbsenceWatcher.staticClinitSuperClone();
        } else if (className.equals("jc")) {
            LabelItem.staticClinitSuperClone();
        } else if (className.equals("jd")) {
            XmppStream.staticClinitSuperClone();
        } else if (className.equals("je")) {
            HttpRequestThread3.staticClinitSuperClone();
        } else if (className.equals("jf")) {
            RoundedBorder.staticClinitSuperClone();
        } else if (className.equals("jg")) {
            Presence.staticClinitSuperClone();
        } else if (className.equals("jh")) {
            Painter2.staticClinitSuperClone();
        } else if (className.equals("ji")) {
            ImageItem.staticClinitSuperClone();
        } else if (className.equals("jj")) {
            LabelGroup2.staticClinitSuperClone();
        } else if (className.equals("jk")) {
            ChatItem.staticClinitSuperClone();
        } else if (className.equals("jl")) {
            MainMenu.staticClinitSuperClone();
        } else if (className.equals("jm")) {
            CancelableItem.staticClinitSuperClone();
        } else if (className.equals("jn")) {
            XmlException.staticClinitSuperClone();
        } else if (className.equals("jo")) {
            TextArea.staticClinitSuperClone();
        } else if (className.equals("jp")) {
            TextField4.staticClinitSuperClone();
        } else if (className.equals("jq")) {
            BaseForm.staticClinitSuperClone();
        } else if (className.equals("jr")) {
            ScoreItem.staticClinitSuperClone();
        } else if (className.equals("js")) {
            DisplayState.staticClinitSuperClone();
        } else if (className.equals("jt")) {
            ParserCallback.staticClinitSuperClone();
        } else if (className.equals("ju")) {
            IntList2.staticClinitSuperClone();
        } else if (className.equals("jv")) {
            DateField.staticClinitSuperClone();
        } else if (className.equals("jw")) {
            StyleProvider.staticClinitSuperClone();
        } else if (className.equals("jx")) {
            XmlElement2.staticClinitSuperClone();
        } else if (className.equals("jy")) {
            ChatEntry.staticClinitSuperClone();
        } else if (className.equals("jz")) {
            LoginForm.staticClinitSuperClone();
        } else if (className.equals("k")) {
            RepaintThread2.staticClinitSuperClone();
        } else if (className.equals("ka")) {
            TileGrid.staticClinitSuperClone();
        } else if (className.equals("kb")) {
            MessageHandler.staticClinitSuperClone();
        } else if (className.equals("kc")) {
            Jid2.staticClinitSuperClone();
        } else if (className.equals("kd")) {
            CameraSnapshotThread.staticClinitSuperClone();
        } else if (className.equals("ke")) {
            SplashScreen3.staticClinitSuperClone();
        } else if (className.equals("kf")) {
            Base642.staticClinitSuperClone();
        } else if (className.equals("kg")) {
            ImageZoomThread2.staticClinitSuperClone();
        } else if (className.equals("kh")) {
            ChatMessage.staticClinitSuperClone();
        } else if (className.equals("ki")) {
            PurposeChoice2.staticClinitSuperClone();
        } else if (className.equals("kj")) {
            TextWrapper3.staticClinitSuperClone();
        } else if (className.equals("kk")) {
            AccountInfo.staticClinitSuperClone();
        } else if (className.equals("kl")) {
            EventDispatcher.staticClinitSuperClone();
        } else if (className.equals("km")) {
            ConstantsHolder2.staticClinitSuperClone();
        } else if (className.equals("kn")) {
            ItemLayout.staticClinitSuperClone();
        } else if (className.equals("ko")) {
            RegisterForm.staticClinitSuperClone();
        } else if (className.equals("kp")) {
            ColorPicker.staticClinitSuperClone();
        } else if (className.equals("kq")) {
            StatusChoice3.staticClinitSuperClone();
        } else if (className.equals("kr")) {
            ImageCropThread2.staticClinitSuperClone();
        } else if (className.equals("ks")) {
            BuzzMeCanvas.staticClinitSuperClone();
        } else if (className.equals("kt")) {
            NamedStreamSource.staticClinitSuperClone();
        } else if (className.equals("ku")) {
            FormItem.staticClinitSuperClone();
        } else if (className.equals("kv")) {
            SocketStreamConnection.staticClinitSuperClone();
        } else if (className.equals("kw")) {
            NoOpHolder.staticClinitSuperClone();
        } else if (className.equals("kx")) {
            InputFormScreen.staticClinitSuperClone();
        } else if (className.equals("ky")) {
            RatingSlider2.staticClinitSuperClone();
        } else if (className.equals("kz")) {
            AnimatedImageItem.staticClinitSuperClone();
        } else if (className.equals("l")) {
            SelectionTracker.staticClinitSuperClone();
        } else if (className.equals("la")) {
            DisplayManager.staticClinitSuperClone();
        } else if (className.equals("lb")) {
            TitledItem.staticClinitSuperClone();
        } else if (className.equals("lc")) {
            BlankItem2.staticClinitSuperClone();
        } else if (className.equals("ld")) {
            FontStyleChooser2.staticClinitSuperClone();
        } else if (className.equals("le")) {
            AgeSelector.staticClinitSuperClone();
        } else if (className.equals("lf")) {
            BoundsTracker.staticClinitSuperClone();
        } else if (className.equals("lg")) {
            FlowLayoutItem.staticClinitSuperClone();
        } else if (className.equals("lh")) {
            CanvasItem.staticClinitSuperClone();
        } else if (className.equals("li")) {
            ControllableItem.staticClinitSuperClone();
        } else if (className.equals("lj")) {
            ColorChooser3.staticClinitSuperClone();
        } else if (className.equals("lk")) {
            ImageLabelItem.staticClinitSuperClone();
        } else if (className.equals("ll")) {
            SelectBox.staticClinitSuperClone();
        } else if (className.equals("lm")) {
            XmlParser2.staticClinitSuperClone();
        } else if (className.equals("ln")) {
            TickThread.staticClinitSuperClone();
        } else if (className.equals("lo")) {
            OccupationField.staticClinitSuperClone();
        } else if (className.equals("lp")) {
            MidiPlayer3.staticClinitSuperClone();
        } else if (className.equals("lq")) {
            WaitDialog2.staticClinitSuperClone();
        } else if (className.equals("lr")) {
            RoundedPanel.staticClinitSuperClone();
        } else if (className.equals("ls")) {
            TextUtil.staticClinitSuperClone();
        } else if (className.equals("lt")) {
            GarbageCollectThread.staticClinitSuperClone();
        } else if (className.equals("lu")) {
            StringSet.staticClinitSuperClone();
        } else if (className.equals("lv")) {
            IqStanza.staticClinitSuperClone();
        } else if (className.equals("lw")) {
            ChoiceRow.staticClinitSuperClone();
        } else if (className.equals("lx")) {
            RatingItem2.staticClinitSuperClone();
        } else if (className.equals("ly")) {
            LocationChoice2.staticClinitSuperClone();
        } else if (className.equals("lz")) {
            OptionField.staticClinitSuperClone();
        } else if (className.equals("m")) {
            IqStanza2.staticClinitSuperClone();
        } else if (className.equals("ma")) {
            SmsRegistrar.staticClinitSuperClone();
        } else if (className.equals("mb")) {
            PlayerTask.staticClinitSuperClone();
        } else if (className.equals("mc")) {
            ReadState.staticClinitSuperClone();
        } else if (className.equals("md")) {
            HeaderPainter2.staticClinitSuperClone();
        } else if (className.equals("me")) {
            BodyChoice2.staticClinitSuperClone();
        } else if (className.equals("mf")) {
            SexChoice2.staticClinitSuperClone();
        } else if (className.equals("mg")) {
            WrappedText.staticClinitSuperClone();
        } else if (className.equals("mh")) {
            HttpRequest.staticClinitSuperClone();
        } else if (className.equals("mi")) {
            SkinChoice2.staticClinitSuperClone();
        } else if (className.equals("mj")) {
            AppData.staticClinitSuperClone();
        } else if (className.equals("mk")) {
            ScrollingLabel2.staticClinitSuperClone();
        } else if (className.equals("ml")) {
            SelectableList2.staticClinitSuperClone();
        } else if (className.equals("mm")) {
            GaugeBar.staticClinitSuperClone();
        } else if (className.equals("mn")) {
            Backdrop.staticClinitSuperClone();
        } else if (className.equals("mo")) {
            CropScreen2.staticClinitSuperClone();
        } else if (className.equals("mp")) {
            ScrollList3.staticClinitSuperClone();
        } else if (className.equals("mq")) {
            AppException4.staticClinitSuperClone();
        } else if (className.equals("mr")) {
            DialogScreen.staticClinitSuperClone();
        } else if (className.equals("ms")) {
            ComposePanel.staticClinitSuperClone();
        } else if (className.equals("mt")) {
            MessageRouter3.staticClinitSuperClone();
        } else if (className.equals("mu")) {
            PresenceKeepAlive.staticClinitSuperClone();
        } else if (className.equals("mv")) {
            TextItem3.staticClinitSuperClone();
        } else if (className.equals("mw")) {
            XmppConnection3.staticClinitSuperClone();
        } else if (className.equals("mx")) {
            PresenceStanza2.staticClinitSuperClone();
        } else if (className.equals("my")) {
            Painter3.staticClinitSuperClone();
        } else if (className.equals("mz")) {
            TextItemGroup.staticClinitSuperClone();
        } else if (className.equals("n")) {
            FramedItem.staticClinitSuperClone();
        } else if (className.equals("na")) {
            TitledItem2.staticClinitSuperClone();
        } else if (className.equals("nb")) {
            MainMenu2.staticClinitSuperClone();
        } else if (className.equals("nc")) {
            BaseScreen.staticClinitSuperClone();
        } else if (className.equals("nd")) {
            FormScreen.staticClinitSuperClone();
        } else if (className.equals("ne")) {
            MultiLineField2.staticClinitSuperClone();
        } else if (className.equals("nf")) {
            ItemList2.staticClinitSuperClone();
        } else if (className.equals("ng")) {
            AppState2.staticClinitSuperClone();
        } else if (className.equals("ni")) {
            BaseForm2.staticClinitSuperClone();
        } else if (className.equals("nj")) {
            InfoLine.staticClinitSuperClone();
        } else if (className.equals("nk")) {
            CelebRoom.staticClinitSuperClone();
        } else if (className.equals("nl")) {
            XmlElement3.staticClinitSuperClone();
        } else if (className.equals("nm")) {
            ChatEntry2.staticClinitSuperClone();
        } else if (className.equals("nn")) {
            RegisterScreen2.staticClinitSuperClone();
        } else if (className.equals("no")) {
            TileGrid2.staticClinitSuperClone();
        } else if (className.equals("np")) {
            JabberId.staticClinitSuperClone();
        } else if (className.equals("nq")) {
            MessageHandler2.staticClinitSuperClone();
        } else if (className.equals("nr")) {
            SnapshotThread2.staticClinitSuperClone();
        } else if (className.equals("ns")) {
            SplashScreen4.staticClinitSuperClone();
        } else if (className.equals("nt")) {
            HelpScreen.staticClinitSuperClone();
        } else if (className.equals("nu")) {
            ImageZoomTask.staticClinitSuperClone();
        } else if (className.equals("nv")) {
            ParseException.staticClinitSuperClone();
        } else if (className.equals("nw")) {
            ChatMessage2.staticClinitSuperClone();
        } else if (className.equals("nx")) {
            PurposeList.staticClinitSuperClone();
        } else if (className.equals("ny")) {
            TextWrapper4.staticClinitSuperClone();
        } else if (className.equals("nz")) {
            MessageQueue3.staticClinitSuperClone();
        } else if (className.equals("o")) {
            RatingView.staticClinitSuperClone();
        } else if (className.equals("oa")) {
            UserInfo.staticClinitSuperClone();
        } else if (className.equals("ob")) {
            ClassMarker.staticClinitSuperClone();
        } else if (className.equals("oc")) {
            SmsListener3.staticClinitSuperClone();
        } else if (className.equals("od")) {
            RegisterForm2.staticClinitSuperClone();
        } else if (className.equals("oe")) {
            BoxItem.staticClinitSuperClone();
        } else if (className.equals("of")) {
            StatusList.staticClinitSuperClone();
        } else if (className.equals("og")) {
            ImageCropTask.staticClinitSuperClone();
        } else if (className.equals("oh")) {
            ChatScreen3.staticClinitSuperClone();
        } else if (className.equals("oi")) {
            SmsSender3.staticClinitSuperClone();
        } else if (className.equals("oj")) {
            Base643.staticClinitSuperClone();
        } else if (className.equals("ok")) {
            Transport.staticClinitSuperClone();
        } else if (className.equals("ol")) {
            SocketTransport.staticClinitSuperClone();
        } else if (className.equals("om")) {
            EmptyHandler.staticClinitSuperClone();
        } else if (className.equals("on")) {
            TextInputScreen2.staticClinitSuperClone();
        } else if (className.equals("oo")) {
            AmountSlider.staticClinitSuperClone();
        } else if (className.equals("op")) {
            SpriteAnimation2.staticClinitSuperClone();
        } else if (className.equals("oq")) {
            Spacer.staticClinitSuperClone();
        } else if (className.equals("or")) {
            TextItem4.staticClinitSuperClone();
        } else if (className.equals("os")) {
            FontStyleList.staticClinitSuperClone();
        } else if (className.equals("ot")) {
            AgeList.staticClinitSuperClone();
        } else if (className.equals("ou")) {
            Component2.staticClinitSuperClone();
        } else if (className.equals("ov")) {
            ActionComponent.staticClinitSuperClone();
        } else if (className.equals("ow")) {
            ColorList.staticClinitSuperClone();
        } else if (className.equals("ox")) {
            ImageLabelItem2.staticClinitSuperClone();
        } else if (className.equals("oy")) {
            CompositeItem2.staticClinitSuperClone();
        } else if (className.equals("oz")) {
            DateField2.staticClinitSuperClone();
        } else if (className.equals("p")) {
            LocationList.staticClinitSuperClone();
        } else if (className.equals("pa")) {
            CommandMenu.staticClinitSuperClone();
        } else if (className.equals("pb")) {
            IntList4.staticClinitSuperClone();
        } else if (className.equals("pd")) {
            ConnectionWatchdog.staticClinitSuperClone();
        } else if (className.equals("pe")) {
            EmptyHolder.staticClinitSuperClone();
        } else if (className.equals("pf")) {
            Dialog.staticClinitSuperClone();
        } else if (className.equals("pg")) {
            Screen2.staticClinitSuperClone();
        } else if (className.equals("ph")) {
            Record.staticClinitSuperClone();
        } else if (className.equals("pi")) {
            TextRenderer4.staticClinitSuperClone();
        } else if (className.equals("pj")) {
            TabBar3.staticClinitSuperClone();
        } else if (className.equals("pk")) {
            TextFlow.staticClinitSuperClone();
        } else if (className.equals("pl")) {
            CameraThread.staticClinitSuperClone();
        } else if (className.equals("pm")) {
            HairChoice3.staticClinitSuperClone();
        } else if (className.equals("pn")) {
            AuthIq2.staticClinitSuperClone();
        } else if (className.equals("po")) {
            LabeledFieldPair.staticClinitSuperClone();
        } else if (className.equals("pp")) {
            OptionList3.staticClinitSuperClone();
        } else if (className.equals("pq")) {
            CameraScreen4.staticClinitSuperClone();
        } else if (className.equals("pr")) {
            LoginThread4.staticClinitSuperClone();
        } else if (className.equals("ps")) {
            DropdownField.staticClinitSuperClone();
        } else if (className.equals("pt")) {
            MarkupParser2.staticClinitSuperClone();
        } else if (className.equals("pu")) {
            MidiPlayer4.staticClinitSuperClone();
        } else if (className.equals("pv")) {
            JobChoice2.staticClinitSuperClone();
        } else if (className.equals("pw")) {
            LoadingDialog.staticClinitSuperClone();
        } else if (className.equals("px")) {
            RoundedBox3.staticClinitSuperClone();
        } else if (className.equals("py")) {
            RepaintThread3.staticClinitSuperClone();
        } else if (className.equals("pz")) {
            FilterState.staticClinitSuperClone();
        } else if (className.equals("q")) {
            ValueList.staticClinitSuperClone();
        } else if (className.equals("qa")) {
            IqStanza3.staticClinitSuperClone();
        } else if (className.equals("qb")) {
            ButtonItem.staticClinitSuperClone();
        } else if (className.equals("qc")) {
            RatingItem3.staticClinitSuperClone();
        } else if (className.equals("qd")) {
            LocationList2.staticClinitSuperClone();
        } else if (className.equals("qe")) {
            OptionGroup.staticClinitSuperClone();
        } else if (className.equals("qf")) {
            PlayerEventTask2.staticClinitSuperClone();
        } else if (className.equals("qg")) {
            HeaderPainter3.staticClinitSuperClone();
        } else if (className.equals("qh")) {
            ProfileData.staticClinitSuperClone();
        } else if (className.equals("qi")) {
            BodyList.staticClinitSuperClone();
        } else if (className.equals("qj")) {
            SexList.staticClinitSuperClone();
        } else if (className.equals("qk")) {
            OutlinedText2.staticClinitSuperClone();
        } else if (className.equals("ql")) {
            XmppClient2.staticClinitSuperClone();
        } else if (className.equals("qm")) {
            TakePictureForm2.staticClinitSuperClone();
        } else if (className.equals("qn")) {
            ImagePanel.staticClinitSuperClone();
        } else if (className.equals("r")) {
            PlayTask.staticClinitSuperClone();
        } else if (className.equals("s")) {
            TitleBarPainter.staticClinitSuperClone();
        } else if (className.equals("t")) {
            DownloadState.staticClinitSuperClone();
        } else if (className.equals("u")) {
            BodyTypeChoice.staticClinitSuperClone();
        } else if (className.equals("v")) {
            SexChoice3.staticClinitSuperClone();
        } else if (className.equals("w")) {
            OutlinedLabel.staticClinitSuperClone();
        } else if (className.equals("x")) {
            ChatClient2.staticClinitSuperClone();
        } else if (className.equals("y")) {
            TakePictureFormAlt.staticClinitSuperClone();
        } else if (className.equals("z")) {
            // ImagePanelAlt's hook is the final branch. The if/else-if structure ensures that it
            // runs only when the argument is exactly "z" and that no other hook ran before it
            // during this call.
            ImagePanelAlt.staticClinitSuperClone();
        }
    }

    /**
     * Calls staticSuperCleaningRoutine() on the class with the given name.
     * Names that match no class are ignored.
     */
    public static void cleanClass(String className) {
        // cleanClass tests the keys in the same sequence as reinitClass and maps each one to the
        // same class. cleanClass("ab") therefore reaches AccountStore just as reinitClass("ab")
        // does, but calls staticSuperCleaningRoutine(). Null and unmatched input behave the same
        // way: null throws NullPointerException on this first test, and an unknown key returns
        // silently after all 431 tests fail.
        if (className.equals("a")) {
            // As with the reinit hooks, this call can be the first active use of
            // HttpRequestThread. In that case the class's static initializer runs just before
            // staticSuperCleaningRoutine(), so cleaning a class that was never touched before also
            // initializes it.
            HttpRequestThread.staticSuperCleaningRoutine();
        } else if (className.equals("aa")) {
            SkinChoiceList.staticSuperCleaningRoutine();
        } else if (className.equals("ab")) {
            // AccountStore's cleaning hook is reached on the third test, after "a" and "aa" fail:
            // the same three equals calls that reinitClass("ab") makes.
            AccountStore.staticSuperCleaningRoutine();
        } else if (className.equals("ac")) {
            ScrollingLabel.staticSuperCleaningRoutine();
        } else if (className.equals("ad")) {
            SelectableList.staticSuperCleaningRoutine();
        } else if (className.equals("ae")) {
            BezelPanel.staticSuperCleaningRoutine();
        } else if (className.equals("af")) {
            HighlightBar.staticSuperCleaningRoutine();
        } else if (className.equals("ag")) {
            ImageCropScreen.staticSuperCleaningRoutine();
        } else if (className.equals("ah")) {
            ScrollList.staticSuperCleaningRoutine();
        } else if (className.equals("ai")) {
            ProtocolException.staticSuperCleaningRoutine();
        } else if (className.equals("aj")) {
            AlertDialog.staticSuperCleaningRoutine();
        } else if (className.equals("ak")) {
            ChatView.staticSuperCleaningRoutine();
        } else if (className.equals("al")) {
            MessageRouter.staticSuperCleaningRoutine();
        } else if (className.equals("am")) {
            IdlePinger.staticSuperCleaningRoutine();
        } else if (className.equals("an")) {
            TextLabel.staticSuperCleaningRoutine();
        } else if (className.equals("ao")) {
            XmppConnection.staticSuperCleaningRoutine();
        } else if (className.equals("ap")) {
            PresenceStanza.staticSuperCleaningRoutine();
        } else if (className.equals("aq")) {
            Renderer.staticSuperCleaningRoutine();
        } else if (className.equals("ar")) {
            TextStack.staticSuperCleaningRoutine();
        } else if (className.equals("as")) {
            TextItem.staticSuperCleaningRoutine();
        } else if (className.equals("at")) {
            MainScreen.staticSuperCleaningRoutine();
        } else if (className.equals("au")) {
            InputField.staticSuperCleaningRoutine();
        } else if (className.equals("av")) {
            AppException.staticSuperCleaningRoutine();
        } else if (className.equals("aw")) {
            MultiLineField.staticSuperCleaningRoutine();
        } else if (className.equals("ax")) {
            TextField.staticSuperCleaningRoutine();
        } else if (className.equals("ay")) {
            Form.staticSuperCleaningRoutine();
        } else if (className.equals("ba")) {
            TextField2.staticSuperCleaningRoutine();
        } else if (className.equals("bb")) {
            AppState.staticSuperCleaningRoutine();
        } else if (className.equals("bc")) {
            ResponseParser.staticSuperCleaningRoutine();
        } else if (className.equals("bd")) {
            ContactEntry.staticSuperCleaningRoutine();
        } else if (className.equals("be")) {
            Request.staticSuperCleaningRoutine();
        } else if (className.equals("bf")) {
            SpriteSheet.staticSuperCleaningRoutine();
        } else if (className.equals("bg")) {
            Contact.staticSuperCleaningRoutine();
        } else if (className.equals("bh")) {
            MessageProcessor.staticSuperCleaningRoutine();
        } else if (className.equals("bj")) {
            SplashScreen.staticSuperCleaningRoutine();
        } else if (className.equals("bl")) {
            Message2.staticSuperCleaningRoutine();
        } else if (className.equals("bm")) {
            PurposeMenu.staticSuperCleaningRoutine();
        } else if (className.equals("bn")) {
            TextWrapper.staticSuperCleaningRoutine();
        } else if (className.equals("bo")) {
            MessageQueue.staticSuperCleaningRoutine();
        } else if (className.equals("bp")) {
            Profile.staticSuperCleaningRoutine();
        } else if (className.equals("br")) {
            SmsListener.staticSuperCleaningRoutine();
        } else if (className.equals("bs")) {
            RegistrationScreen.staticSuperCleaningRoutine();
        } else if (className.equals("bt")) {
            ValueBar.staticSuperCleaningRoutine();
        } else if (className.equals("bu")) {
            StatusChoice.staticSuperCleaningRoutine();
        } else if (className.equals("bv")) {
            ImageCropper.staticSuperCleaningRoutine();
        } else if (className.equals("bw")) {
            ChatScreen.staticSuperCleaningRoutine();
        } else if (className.equals("bx")) {
            SmsSender.staticSuperCleaningRoutine();
        } else if (className.equals("by")) {
            Connection.staticSuperCleaningRoutine();
        } else if (className.equals("bz")) {
            SocketConnection.staticSuperCleaningRoutine();
        } else if (className.equals("c")) {
            // Base64 must expose a static, argument-free staticSuperCleaningRoutine() visible from
            // calrarel for this line to compile. The two hooks are separate requirements, so a
            // class can satisfy one chain and still break the other.
            Base64.staticSuperCleaningRoutine();
        } else if (className.equals("ca")) {
            Placeholder.staticSuperCleaningRoutine();
        } else if (className.equals("cb")) {
            TextBoxField.staticSuperCleaningRoutine();
        } else if (className.equals("cc")) {
            RatingSlider.staticSuperCleaningRoutine();
        } else if (className.equals("cd")) {
            SpriteAnimation.staticSuperCleaningRoutine();
        } else if (className.equals("ce")) {
            PanelBox.staticSuperCleaningRoutine();
        } else if (className.equals("cf")) {
            TextItem2.staticSuperCleaningRoutine();
        } else if (className.equals("cg")) {
            FontSampleList.staticSuperCleaningRoutine();
        } else if (className.equals("ch")) {
            AgeGroupChooser.staticSuperCleaningRoutine();
        } else if (className.equals("ci")) {
            Widget.staticSuperCleaningRoutine();
        } else if (className.equals("cj")) {
            InputWidget.staticSuperCleaningRoutine();
        } else if (className.equals("ck")) {
            ColorChooser.staticSuperCleaningRoutine();
        } else if (className.equals("cl")) {
            IconLabelItem.staticSuperCleaningRoutine();
        } else if (className.equals("cm")) {
            LabeledField.staticSuperCleaningRoutine();
        } else if (className.equals("cn")) {
            DateTimeField.staticSuperCleaningRoutine();
        } else if (className.equals("co")) {
            ChoiceField.staticSuperCleaningRoutine();
        } else if (className.equals("com.dream.buzzme2.Buzzme")) {
            Buzzme.staticSuperCleaningRoutine();
        } else if (className.equals("com.dream.buzzme2.b")) {
            BuzzmeSecondary.staticSuperCleaningRoutine();
        } else if (className.equals("com.dream.buzzme2.c")) {
            SplashMidlet.staticSuperCleaningRoutine();
        } else if (className.equals("com.dream.buzzme2.d")) {
            BuzzmeLegacy.staticSuperCleaningRoutine();
        } else if (className.equals("cp")) {
            IntList.staticSuperCleaningRoutine();
        } else if (className.equals("cr")) {
            Placeholder2.staticSuperCleaningRoutine();
        } else if (className.equals("cs")) {
            ObjectList.staticSuperCleaningRoutine();
        } else if (className.equals("dl")) {
            DialogBox.staticSuperCleaningRoutine();
        } else if (className.equals("dm")) {
            Component.staticSuperCleaningRoutine();
        } else if (className.equals("dn")) {
            Option.staticSuperCleaningRoutine();
        } else if (className.equals("do")) {
            TextRenderer2.staticSuperCleaningRoutine();
        } else if (className.equals("dp")) {
            TabBar2.staticSuperCleaningRoutine();
        } else if (className.equals("dq")) {
            CommandRelay.staticSuperCleaningRoutine();
        } else if (className.equals("dr")) {
            WorkerThread.staticSuperCleaningRoutine();
        } else if (className.equals("ds")) {
            HairChoice2.staticSuperCleaningRoutine();
        } else if (className.equals("dt")) {
            AuthIq.staticSuperCleaningRoutine();
        } else if (className.equals("du")) {
            TwoLineItem.staticSuperCleaningRoutine();
        } else if (className.equals("dv")) {
            TextInputItem.staticSuperCleaningRoutine();
        } else if (className.equals("dw")) {
            OptionList.staticSuperCleaningRoutine();
        } else if (className.equals("dx")) {
            CameraScreen2.staticSuperCleaningRoutine();
        } else if (className.equals("dy")) {
            LoginThread2.staticSuperCleaningRoutine();
        } else if (className.equals("dz")) {
            HttpRequestThread2.staticSuperCleaningRoutine();
        } else if (className.equals("e")) {
            DropdownItem.staticSuperCleaningRoutine();
        } else if (className.equals("ea")) {
            SkinOptionGroup.staticSuperCleaningRoutine();
        } else if (className.equals("eb")) {
            AppConfig.staticSuperCleaningRoutine();
        } else if (className.equals("ec")) {
            ItemList.staticSuperCleaningRoutine();
        } else if (className.equals("ed")) {
            OptionList2.staticSuperCleaningRoutine();
        } else if (className.equals("ee")) {
            SliderThumb.staticSuperCleaningRoutine();
        } else if (className.equals("ef")) {
            IndicatorBar.staticSuperCleaningRoutine();
        } else if (className.equals("eg")) {
            CropScreen.staticSuperCleaningRoutine();
        } else if (className.equals("eh")) {
            ListPanel.staticSuperCleaningRoutine();
        } else if (className.equals("ei")) {
            AppException2.staticSuperCleaningRoutine();
        } else if (className.equals("ej")) {
            MessageDialog2.staticSuperCleaningRoutine();
        } else if (className.equals("ek")) {
            ChatPanel.staticSuperCleaningRoutine();
        } else if (className.equals("el")) {
            MessageRouter2.staticSuperCleaningRoutine();
        } else if (className.equals("em")) {
            AbsenceTimer.staticSuperCleaningRoutine();
        } else if (className.equals("en")) {
            TextLabel2.staticSuperCleaningRoutine();
        } else if (className.equals("eo")) {
            XmppConnection2.staticSuperCleaningRoutine();
        } else if (className.equals("ep")) {
            PresenceNode.staticSuperCleaningRoutine();
        } else if (className.equals("eq")) {
            ShapePainter.staticSuperCleaningRoutine();
        } else if (className.equals("er")) {
            LabelGroup.staticSuperCleaningRoutine();
        } else if (className.equals("es")) {
            TitledLabel.staticSuperCleaningRoutine();
        } else if (className.equals("et")) {
            MainMenuScreen.staticSuperCleaningRoutine();
        } else if (className.equals("eu")) {
            TextInput.staticSuperCleaningRoutine();
        } else if (className.equals("ev")) {
            ControlException.staticSuperCleaningRoutine();
        } else if (className.equals("ew")) {
            TextAreaInput.staticSuperCleaningRoutine();
        } else if (className.equals("ex")) {
            TextField3.staticSuperCleaningRoutine();
        } else if (className.equals("ey")) {
            FormField.staticSuperCleaningRoutine();
        } else if (className.equals("f")) {
            MarkupParser.staticSuperCleaningRoutine();
        } else if (className.equals("fa")) {
            InputFieldView.staticSuperCleaningRoutine();
        } else if (className.equals("fb")) {
            Indicator.staticSuperCleaningRoutine();
        } else if (className.equals("fc")) {
            GameCanvas.staticSuperCleaningRoutine();
        } else if (className.equals("fd")) {
            XmlElement.staticSuperCleaningRoutine();
        } else if (className.equals("fe")) {
            RosterEntry.staticSuperCleaningRoutine();
        } else if (className.equals("ff")) {
            PurchaseFlow.staticSuperCleaningRoutine();
        } else if (className.equals("fg")) {
            FrameSet.staticSuperCleaningRoutine();
        } else if (className.equals("fh")) {
            Jid.staticSuperCleaningRoutine();
        } else if (className.equals("fi")) {
            PacketSender.staticSuperCleaningRoutine();
        } else if (className.equals("fj")) {
            ProcessThread.staticSuperCleaningRoutine();
        } else if (className.equals("fk")) {
            SplashScreen2.staticSuperCleaningRoutine();
        } else if (className.equals("fl")) {
            ZoomAnimator.staticSuperCleaningRoutine();
        } else if (className.equals("fm")) {
            AddressedMessage.staticSuperCleaningRoutine();
        } else if (className.equals("fn")) {
            PurposeChoice.staticSuperCleaningRoutine();
        } else if (className.equals("fo")) {
            TextWrapper2.staticSuperCleaningRoutine();
        } else if (className.equals("fp")) {
            MessageDispatcher.staticSuperCleaningRoutine();
        } else if (className.equals("fq")) {
            StatusInfo.staticSuperCleaningRoutine();
        } else if (className.equals("fr")) {
            ConstantsHolder.staticSuperCleaningRoutine();
        } else if (className.equals("fs")) {
            SmsListener2.staticSuperCleaningRoutine();
        } else if (className.equals("ft")) {
            RegisterScreen.staticSuperCleaningRoutine();
        } else if (className.equals("fu")) {
            ColorItem.staticSuperCleaningRoutine();
        } else if (className.equals("fv")) {
            StatusChoice2.staticSuperCleaningRoutine();
        } else if (className.equals("fw")) {
            ImageCropThread.staticSuperCleaningRoutine();
        } else if (className.equals("fx")) {
            ChatScreen2.staticSuperCleaningRoutine();
        } else if (className.equals("fy")) {
            SmsSender2.staticSuperCleaningRoutine();
        } else if (className.equals("fz")) {
            Connection2.staticSuperCleaningRoutine();
        } else if (className.equals("g")) {
            MidiPlayer.staticSuperCleaningRoutine();
        } else if (className.equals("ga")) {
            SocketConnection2.staticSuperCleaningRoutine();
        } else if (className.equals("gb")) {
            Base64Codec.staticSuperCleaningRoutine();
        } else if (className.equals("gc")) {
            ContextHolder.staticSuperCleaningRoutine();
        } else if (className.equals("gd")) {
            TextInputScreen.staticSuperCleaningRoutine();
        } else if (className.equals("ge")) {
            VolumeSlider.staticSuperCleaningRoutine();
        } else if (className.equals("gf")) {
            AnimatedSprite.staticSuperCleaningRoutine();
        } else if (className.equals("gg")) {
            BlankItem.staticSuperCleaningRoutine();
        } else if (className.equals("gh")) {
            LabeledItem.staticSuperCleaningRoutine();
        } else if (className.equals("gi")) {
            FontStyleChooser.staticSuperCleaningRoutine();
        } else if (className.equals("gj")) {
            AgeChooser.staticSuperCleaningRoutine();
        } else if (className.equals("gk")) {
            Widget2.staticSuperCleaningRoutine();
        } else if (className.equals("gl")) {
            EventWidget.staticSuperCleaningRoutine();
        } else if (className.equals("gm")) {
            ColorChooser2.staticSuperCleaningRoutine();
        } else if (className.equals("gn")) {
            LabeledImageItem.staticSuperCleaningRoutine();
        } else if (className.equals("go")) {
            CompositeItem.staticSuperCleaningRoutine();
        } else if (className.equals("gp")) {
            DateTimeField2.staticSuperCleaningRoutine();
        } else if (className.equals("gq")) {
            SoftKeyBar.staticSuperCleaningRoutine();
        } else if (className.equals("gr")) {
            IntList3.staticSuperCleaningRoutine();
        } else if (className.equals("gt")) {
            ContextHolder2.staticSuperCleaningRoutine();
        } else if (className.equals("gu")) {
            ConfirmDialog.staticSuperCleaningRoutine();
        } else if (className.equals("gv")) {
            Screen.staticSuperCleaningRoutine();
        } else if (className.equals("gw")) {
            ItemData.staticSuperCleaningRoutine();
        } else if (className.equals("gx")) {
            TextRenderer3.staticSuperCleaningRoutine();
        } else if (className.equals("gy")) {
            TabStrip.staticSuperCleaningRoutine();
        } else if (className.equals("gz")) {
            CaptureThread.staticSuperCleaningRoutine();
        } else if (className.equals("h")) {
            JobOptionList.staticSuperCleaningRoutine();
        } else if (className.equals("ha")) {
            HairOptionList.staticSuperCleaningRoutine();
        } else if (className.equals("hb")) {
            AuthIqStanza.staticSuperCleaningRoutine();
        } else if (className.equals("hc")) {
            FlowTextView.staticSuperCleaningRoutine();
        } else if (className.equals("hd")) {
            StackedTextPanel.staticSuperCleaningRoutine();
        } else if (className.equals("he")) {
            ScaleOptionList.staticSuperCleaningRoutine();
        } else if (className.equals("hf")) {
            CameraScreen3.staticSuperCleaningRoutine();
        } else if (className.equals("hg")) {
            LoginThread3.staticSuperCleaningRoutine();
        } else if (className.equals("hh")) {
            ExpandableSelector.staticSuperCleaningRoutine();
        } else if (className.equals("hi")) {
            XmlParser.staticSuperCleaningRoutine();
        } else if (className.equals("hj")) {
            MidiPlayer2.staticSuperCleaningRoutine();
        } else if (className.equals("hk")) {
            JobChoice.staticSuperCleaningRoutine();
        } else if (className.equals("hl")) {
            PleaseWaitPanel.staticSuperCleaningRoutine();
        } else if (className.equals("hm")) {
            RoundedBox.staticSuperCleaningRoutine();
        } else if (className.equals("hn")) {
            RepaintThread.staticSuperCleaningRoutine();
        } else if (className.equals("ho")) {
            MessageQueue2.staticSuperCleaningRoutine();
        } else if (className.equals("hp")) {
            IqPacket.staticSuperCleaningRoutine();
        } else if (className.equals("hq")) {
            ChoiceItem.staticSuperCleaningRoutine();
        } else if (className.equals("hr")) {
            RatingItem.staticSuperCleaningRoutine();
        } else if (className.equals("hs")) {
            LocationChoice.staticSuperCleaningRoutine();
        } else if (className.equals("ht")) {
            SelectList.staticSuperCleaningRoutine();
        } else if (className.equals("hu")) {
            PlayerEventTask.staticSuperCleaningRoutine();
        } else if (className.equals("hv")) {
            HeaderPainter.staticSuperCleaningRoutine();
        } else if (className.equals("hw")) {
            ProfileState.staticSuperCleaningRoutine();
        } else if (className.equals("hx")) {
            BodyChoice.staticSuperCleaningRoutine();
        } else if (className.equals("hy")) {
            SexChoice.staticSuperCleaningRoutine();
        } else if (className.equals("hz")) {
            OutlinedText.staticSuperCleaningRoutine();
        } else if (className.equals("i")) {
            WaitDialog.staticSuperCleaningRoutine();
        } else if (className.equals("ia")) {
            XmppClient.staticSuperCleaningRoutine();
        } else if (className.equals("ib")) {
            TakePictureForm.staticSuperCleaningRoutine();
        } else if (className.equals("ic")) {
            ImageBox.staticSuperCleaningRoutine();
        } else if (className.equals("id")) {
            SelectableBase.staticSuperCleaningRoutine();
        } else if (className.equals("ie")) {
            ChatClient.staticSuperCleaningRoutine();
        } else if (className.equals("if")) {
            OutlinedTextView.staticSuperCleaningRoutine();
        } else if (className.equals("ig")) {
            TakePictureScreen.staticSuperCleaningRoutine();
        } else if (className.equals("ih")) {
            ImageBoxLegacy.staticSuperCleaningRoutine();
        } else if (className.equals("ii")) {
            SkinChoice.staticSuperCleaningRoutine();
        } else if (className.equals("ij")) {
            SubMenuItem.staticSuperCleaningRoutine();
        } else if (className.equals("ik")) {
            Settings.staticSuperCleaningRoutine();
        } else if (className.equals("il")) {
            MessageText.staticSuperCleaningRoutine();
        } else if (className.equals("im")) {
            ChoiceGroup.staticSuperCleaningRoutine();
        } else if (className.equals("in")) {
            FramedPanel.staticSuperCleaningRoutine();
        } else if (className.equals("io")) {
            Form2.staticSuperCleaningRoutine();
        } else if (className.equals("ip")) {
            Button.staticSuperCleaningRoutine();
        } else if (className.equals("iq")) {
            ScrollableCanvas.staticSuperCleaningRoutine();
        } else if (className.equals("ir")) {
            ImageCropScreen2.staticSuperCleaningRoutine();
        } else if (className.equals("is")) {
            StyleSheet.staticSuperCleaningRoutine();
        } else if (className.equals("it")) {
            Painter.staticSuperCleaningRoutine();
        } else if (className.equals("iu")) {
            ScrollList2.staticSuperCleaningRoutine();
        } else if (className.equals("iv")) {
            ObjectList2.staticSuperCleaningRoutine();
        } else if (className.equals("iw")) {
            TimeoutScreen.staticSuperCleaningRoutine();
        } else if (className.equals("ix")) {
            ListDialog.staticSuperCleaningRoutine();
        } else if (className.equals("iy")) {
            AppException3.staticSuperCleaningRoutine();
        } else if (className.equals("iz")) {
            InputPanel.staticSuperCleaningRoutine();
        } else if (className.equals("j")) {
            RoundedBox2.staticSuperCleaningRoutine();
        } else if (className.equals("ja")) {
            ChannelRegistry.staticSuperCleaningRoutine();
        } else if (className.equals("jb")) {
            AbsenceWatcher.staticSuperCleaningRoutine();
        } else if (className.equals("jc")) {
            LabelItem.staticSuperCleaningRoutine();
        } else if (className.equals("jd")) {
            XmppStream.staticSuperCleaningRoutine();
        } else if (className.equals("je")) {
            HttpRequestThread3.staticSuperCleaningRoutine();
        } else if (className.equals("jf")) {
            RoundedBorder.staticSuperCleaningRoutine();
        } else if (className.equals("jg")) {
            Presence.staticSuperCleaningRoutine();
        } else if (className.equals("jh")) {
            Painter2.staticSuperCleaningRoutine();
        } else if (className.equals("ji")) {
            ImageItem.staticSuperCleaningRoutine();
        } else if (className.equals("jj")) {
            LabelGroup2.staticSuperCleaningRoutine();
        } else if (className.equals("jk")) {
            ChatItem.staticSuperCleaningRoutine();
        } else if (className.equals("jl")) {
            MainMenu.staticSuperCleaningRoutine();
        } else if (className.equals("jm")) {
            CancelableItem.staticSuperCleaningRoutine();
        } else if (className.equals("jn")) {
            XmlException.staticSuperCleaningRoutine();
        } else if (className.equals("jo")) {
            TextArea.staticSuperCleaningRoutine();
        } else if (className.equals("jp")) {
            TextField4.staticSuperCleaningRoutine();
        } else if (className.equals("jq")) {
            BaseForm.staticSuperCleaningRoutine();
        } else if (className.equals("jr")) {
            ScoreItem.staticSuperCleaningRoutine();
        } else if (className.equals("js")) {
            DisplayState.staticSuperCleaningRoutine();
        } else if (className.equals("jt")) {
            ParserCallback.staticSuperCleaningRoutine();
        } else if (className.equals("ju")) {
            IntList2.staticSuperCleaningRoutine();
        } else if (className.equals("jv")) {
            DateField.staticSuperCleaningRoutine();
        } else if (className.equals("jw")) {
            StyleProvider.staticSuperCleaningRoutine();
        } else if (className.equals("jx")) {
            XmlElement2.staticSuperCleaningRoutine();
        } else if (className.equals("jy")) {
            ChatEntry.staticSuperCleaningRoutine();
        } else if (className.equals("jz")) {
            LoginForm.staticSuperCleaningRoutine();
        } else if (className.equals("k")) {
            RepaintThread2.staticSuperCleaningRoutine();
        } else if (className.equals("ka")) {
            TileGrid.staticSuperCleaningRoutine();
        } else if (className.equals("kb")) {
            MessageHandler.staticSuperCleaningRoutine();
        } else if (className.equals("kc")) {
            Jid2.staticSuperCleaningRoutine();
        } else if (className.equals("kd")) {
            CameraSnapshotThread.staticSuperCleaningRoutine();
        } else if (className.equals("ke")) {
            SplashScreen3.staticSuperCleaningRoutine();
        } else if (className.equals("kf")) {
            Base642.staticSuperCleaningRoutine();
        } else if (className.equals("kg")) {
            ImageZoomThread2.staticSuperCleaningRoutine();
        } else if (className.equals("kh")) {
            ChatMessage.staticSuperCleaningRoutine();
        } else if (className.equals("ki")) {
            PurposeChoice2.staticSuperCleaningRoutine();
        } else if (className.equals("kj")) {
            TextWrapper3.staticSuperCleaningRoutine();
        } else if (className.equals("kk")) {
            AccountInfo.staticSuperCleaningRoutine();
        } else if (className.equals("kl")) {
            EventDispatcher.staticSuperCleaningRoutine();
        } else if (className.equals("km")) {
            ConstantsHolder2.staticSuperCleaningRoutine();
        } else if (className.equals("kn")) {
            ItemLayout.staticSuperCleaningRoutine();
        } else if (className.equals("ko")) {
            RegisterForm.staticSuperCleaningRoutine();
        } else if (className.equals("kp")) {
            ColorPicker.staticSuperCleaningRoutine();
        } else if (className.equals("kq")) {
            StatusChoice3.staticSuperCleaningRoutine();
        } else if (className.equals("kr")) {
            ImageCropThread2.staticSuperCleaningRoutine();
        } else if (className.equals("ks")) {
            BuzzMeCanvas.staticSuperCleaningRoutine();
        } else if (className.equals("kt")) {
            NamedStreamSource.staticSuperCleaningRoutine();
        } else if (className.equals("ku")) {
            FormItem.staticSuperCleaningRoutine();
        } else if (className.equals("kv")) {
            SocketStreamConnection.staticSuperCleaningRoutine();
        } else if (className.equals("kw")) {
            NoOpHolder.staticSuperCleaningRoutine();
        } else if (className.equals("kx")) {
            InputFormScreen.staticSuperCleaningRoutine();
        } else if (className.equals("ky")) {
            RatingSlider2.staticSuperCleaningRoutine();
        } else if (className.equals("kz")) {
            AnimatedImageItem.staticSuperCleaningRoutine();
        } else if (className.equals("l")) {
            SelectionTracker.staticSuperCleaningRoutine();
        } else if (className.equals("la")) {
            DisplayManager.staticSuperCleaningRoutine();
        } else if (className.equals("lb")) {
            TitledItem.staticSuperCleaningRoutine();
        } else if (className.equals("lc")) {
            BlankItem2.staticSuperCleaningRoutine();
        } else if (className.equals("ld")) {
            FontStyleChooser2.staticSuperCleaningRoutine();
        } else if (className.equals("le")) {
            AgeSelector.staticSuperCleaningRoutine();
        } else if (className.equals("lf")) {
            BoundsTracker.staticSuperCleaningRoutine();
        } else if (className.equals("lg")) {
            FlowLayoutItem.staticSuperCleaningRoutine();
        } else if (className.equals("lh")) {
            CanvasItem.staticSuperCleaningRoutine();
        } else if (className.equals("li")) {
            ControllableItem.staticSuperCleaningRoutine();
        } else if (className.equals("lj")) {
            ColorChooser3.staticSuperCleaningRoutine();
        } else if (className.equals("lk")) {
            ImageLabelItem.staticSuperCleaningRoutine();
        } else if (className.equals("ll")) {
            SelectBox.staticSuperCleaningRoutine();
        } else if (className.equals("lm")) {
            XmlParser2.staticSuperCleaningRoutine();
        } else if (className.equals("ln")) {
            TickThread.staticSuperCleaningRoutine();
        } else if (className.equals("lo")) {
            OccupationField.staticSuperCleaningRoutine();
        } else if (className.equals("lp")) {
            MidiPlayer3.staticSuperCleaningRoutine();
        } else if (className.equals("lq")) {
            WaitDialog2.staticSuperCleaningRoutine();
        } else if (className.equals("lr")) {
            RoundedPanel.staticSuperCleaningRoutine();
        } else if (className.equals("ls")) {
            TextUtil.staticSuperCleaningRoutine();
        } else if (className.equals("lt")) {
            GarbageCollectThread.staticSuperCleaningRoutine();
        } else if (className.equals("lu")) {
            StringSet.staticSuperCleaningRoutine();
        } else if (className.equals("lv")) {
            IqStanza.staticSuperCleaningRoutine();
        } else if (className.equals("lw")) {
            ChoiceRow.staticSuperCleaningRoutine();
        } else if (className.equals("lx")) {
            RatingItem2.staticSuperCleaningRoutine();
        } else if (className.equals("ly")) {
            LocationChoice2.staticSuperCleaningRoutine();
        } else if (className.equals("lz")) {
            OptionField.staticSuperCleaningRoutine();
        } else if (className.equals("m")) {
            IqStanza2.staticSuperCleaningRoutine();
        } else if (className.equals("ma")) {
            SmsRegistrar.staticSuperCleaningRoutine();
        } else if (className.equals("mb")) {
            PlayerTask.staticSuperCleaningRoutine();
        } else if (className.equals("mc")) {
            ReadState.staticSuperCleaningRoutine();
        } else if (className.equals("md")) {
            HeaderPainter2.staticSuperCleaningRoutine();
        } else if (className.equals("me")) {
            BodyChoice2.staticSuperCleaningRoutine();
        } else if (className.equals("mf")) {
            SexChoice2.staticSuperCleaningRoutine();
        } else if (className.equals("mg")) {
            WrappedText.staticSuperCleaningRoutine();
        } else if (className.equals("mh")) {
            HttpRequest.staticSuperCleaningRoutine();
        } else if (className.equals("mi")) {
            SkinChoice2.staticSuperCleaningRoutine();
        } else if (className.equals("mj")) {
            AppData.staticSuperCleaningRoutine();
        } else if (className.equals("mk")) {
            ScrollingLabel2.staticSuperCleaningRoutine();
        } else if (className.equals("ml")) {
            SelectableList2.staticSuperCleaningRoutine();
        } else if (className.equals("mm")) {
            GaugeBar.staticSuperCleaningRoutine();
        } else if (className.equals("mn")) {
            Backdrop.staticSuperCleaningRoutine();
        } else if (className.equals("mo")) {
            CropScreen2.staticSuperCleaningRoutine();
        } else if (className.equals("mp")) {
            ScrollList3.staticSuperCleaningRoutine();
        } else if (className.equals("mq")) {
            AppException4.staticSuperCleaningRoutine();
        } else if (className.equals("mr")) {
            DialogScreen.staticSuperCleaningRoutine();
        } else if (className.equals("ms")) {
            ComposePanel.staticSuperCleaningRoutine();
        } else if (className.equals("mt")) {
            MessageRouter3.staticSuperCleaningRoutine();
        } else if (className.equals("mu")) {
            PresenceKeepAlive.staticSuperCleaningRoutine();
        } else if (className.equals("mv")) {
            TextItem3.staticSuperCleaningRoutine();
        } else if (className.equals("mw")) {
            XmppConnection3.staticSuperCleaningRoutine();
        } else if (className.equals("mx")) {
            PresenceStanza2.staticSuperCleaningRoutine();
        } else if (className.equals("my")) {
            Painter3.staticSuperCleaningRoutine();
        } else if (className.equals("mz")) {
            TextItemGroup.staticSuperCleaningRoutine();
        } else if (className.equals("n")) {
            FramedItem.staticSuperCleaningRoutine();
        } else if (className.equals("na")) {
            TitledItem2.staticSuperCleaningRoutine();
        } else if (className.equals("nb")) {
            MainMenu2.staticSuperCleaningRoutine();
        } else if (className.equals("nc")) {
            BaseScreen.staticSuperCleaningRoutine();
        } else if (className.equals("nd")) {
            FormScreen.staticSuperCleaningRoutine();
        } else if (className.equals("ne")) {
            MultiLineField2.staticSuperCleaningRoutine();
        } else if (className.equals("nf")) {
            ItemList2.staticSuperCleaningRoutine();
        } else if (className.equals("ng")) {
            AppState2.staticSuperCleaningRoutine();
        } else if (className.equals("ni")) {
            BaseForm2.staticSuperCleaningRoutine();
        } else if (className.equals("nj")) {
            InfoLine.staticSuperCleaningRoutine();
        } else if (className.equals("nk")) {
            CelebRoom.staticSuperCleaningRoutine();
        } else if (className.equals("nl")) {
            XmlElement3.staticSuperCleaningRoutine();
        } else if (className.equals("nm")) {
            ChatEntry2.staticSuperCleaningRoutine();
        } else if (className.equals("nn")) {
            RegisterScreen2.staticSuperCleaningRoutine();
        } else if (className.equals("no")) {
            TileGrid2.staticSuperCleaningRoutine();
        } else if (className.equals("np")) {
            JabberId.staticSuperCleaningRoutine();
        } else if (className.equals("nq")) {
            MessageHandler2.staticSuperCleaningRoutine();
        } else if (className.equals("nr")) {
            SnapshotThread2.staticSuperCleaningRoutine();
        } else if (className.equals("ns")) {
            SplashScreen4.staticSuperCleaningRoutine();
        } else if (className.equals("nt")) {
            HelpScreen.staticSuperCleaningRoutine();
        } else if (className.equals("nu")) {
            ImageZoomTask.staticSuperCleaningRoutine();
        } else if (className.equals("nv")) {
            ParseException.staticSuperCleaningRoutine();
        } else if (className.equals("nw")) {
            ChatMessage2.staticSuperCleaningRoutine();
        } else if (className.equals("nx")) {
            PurposeList.staticSuperCleaningRoutine();
        } else if (className.equals("ny")) {
            TextWrapper4.staticSuperCleaningRoutine();
        } else if (className.equals("nz")) {
            MessageQueue3.staticSuperCleaningRoutine();
        } else if (className.equals("o")) {
            RatingView.staticSuperCleaningRoutine();
        } else if (className.equals("oa")) {
            UserInfo.staticSuperCleaningRoutine();
        } else if (className.equals("ob")) {
            ClassMarker.staticSuperCleaningRoutine();
        } else if (className.equals("oc")) {
            SmsListener3.staticSuperCleaningRoutine();
        } else if (className.equals("od")) {
            RegisterForm2.staticSuperCleaningRoutine();
        } else if (className.equals("oe")) {
            BoxItem.staticSuperCleaningRoutine();
        } else if (className.equals("of")) {
            StatusList.staticSuperCleaningRoutine();
        } else if (className.equals("og")) {
            ImageCropTask.staticSuperCleaningRoutine();
        } else if (className.equals("oh")) {
            ChatScreen3.staticSuperCleaningRoutine();
        } else if (className.equals("oi")) {
            SmsSender3.staticSuperCleaningRoutine();
        } else if (className.equals("oj")) {
            Base643.staticSuperCleaningRoutine();
        } else if (className.equals("ok")) {
            Transport.staticSuperCleaningRoutine();
        } else if (className.equals("ol")) {
            SocketTransport.staticSuperCleaningRoutine();
        } else if (className.equals("om")) {
            EmptyHandler.staticSuperCleaningRoutine();
        } else if (className.equals("on")) {
            TextInputScreen2.staticSuperCleaningRoutine();
        } else if (className.equals("oo")) {
            AmountSlider.staticSuperCleaningRoutine();
        } else if (className.equals("op")) {
            SpriteAnimation2.staticSuperCleaningRoutine();
        } else if (className.equals("oq")) {
            Spacer.staticSuperCleaningRoutine();
        } else if (className.equals("or")) {
            TextItem4.staticSuperCleaningRoutine();
        } else if (className.equals("os")) {
            FontStyleList.staticSuperCleaningRoutine();
        } else if (className.equals("ot")) {
            AgeList.staticSuperCleaningRoutine();
        } else if (className.equals("ou")) {
            Component2.staticSuperCleaningRoutine();
        } else if (className.equals("ov")) {
            ActionComponent.staticSuperCleaningRoutine();
        } else if (className.equals("ow")) {
            ColorList.staticSuperCleaningRoutine();
        } else if (className.equals("ox")) {
            ImageLabelItem2.staticSuperCleaningRoutine();
        } else if (className.equals("oy")) {
            CompositeItem2.staticSuperCleaningRoutine();
        } else if (className.equals("oz")) {
            DateField2.staticSuperCleaningRoutine();
        } else if (className.equals("p")) {
            LocationList.staticSuperCleaningRoutine();
        } else if (className.equals("pa")) {
            CommandMenu.staticSuperCleaningRoutine();
        } else if (className.equals("pb")) {
            IntList4.staticSuperCleaningRoutine();
        } else if (className.equals("pd")) {
            ConnectionWatchdog.staticSuperCleaningRoutine();
        } else if (className.equals("pe")) {
            EmptyHolder.staticSuperCleaningRoutine();
        } else if (className.equals("pf")) {
            Dialog.staticSuperCleaningRoutine();
        } else if (className.equals("pg")) {
            Screen2.staticSuperCleaningRoutine();
        } else if (className.equals("ph")) {
            Record.staticSuperCleaningRoutine();
        } else if (className.equals("pi")) {
            TextRenderer4.staticSuperCleaningRoutine();
        } else if (className.equals("pj")) {
            TabBar3.staticSuperCleaningRoutine();
        } else if (className.equals("pk")) {
            TextFlow.staticSuperCleaningRoutine();
        } else if (className.equals("pl")) {
            CameraThread.staticSuperCleaningRoutine();
        } else if (className.equals("pm")) {
            HairChoice3.staticSuperCleaningRoutine();
        } else if (className.equals("pn")) {
            AuthIq2.staticSuperCleaningRoutine();
        } else if (className.equals("po")) {
            LabeledFieldPair.staticSuperCleaningRoutine();
        } else if (className.equals("pp")) {
            OptionList3.staticSuperCleaningRoutine();
        } else if (className.equals("pq")) {
            CameraScreen4.staticSuperCleaningRoutine();
        } else if (className.equals("pr")) {
            LoginThread4.staticSuperCleaningRoutine();
        } else if (className.equals("ps")) {
            DropdownField.staticSuperCleaningRoutine();
        } else if (className.equals("pt")) {
            MarkupParser2.staticSuperCleaningRoutine();
        } else if (className.equals("pu")) {
            MidiPlayer4.staticSuperCleaningRoutine();
        } else if (className.equals("pv")) {
            JobChoice2.staticSuperCleaningRoutine();
        } else if (className.equals("pw")) {
            LoadingDialog.staticSuperCleaningRoutine();
        } else if (className.equals("px")) {
            RoundedBox3.staticSuperCleaningRoutine();
        } else if (className.equals("py")) {
            RepaintThread3.staticSuperCleaningRoutine();
        } else if (className.equals("pz")) {
            FilterState.staticSuperCleaningRoutine();
        } else if (className.equals("q")) {
            ValueList.staticSuperCleaningRoutine();
        } else if (className.equals("qa")) {
            IqStanza3.staticSuperCleaningRoutine();
        } else if (className.equals("qb")) {
            ButtonItem.staticSuperCleaningRoutine();
        } else if (className.equals("qc")) {
            RatingItem3.staticSuperCleaningRoutine();
        } else if (className.equals("qd")) {
            LocationList2.staticSuperCleaningRoutine();
        } else if (className.equals("qe")) {
            OptionGroup.staticSuperCleaningRoutine();
        } else if (className.equals("qf")) {
            PlayerEventTask2.staticSuperCleaningRoutine();
        } else if (className.equals("qg")) {
            HeaderPainter3.staticSuperCleaningRoutine();
        } else if (className.equals("qh")) {
            ProfileData.staticSuperCleaningRoutine();
        } else if (className.equals("qi")) {
            BodyList.staticSuperCleaningRoutine();
        } else if (className.equals("qj")) {
            SexList.staticSuperCleaningRoutine();
        } else if (className.equals("qk")) {
            OutlinedText2.staticSuperCleaningRoutine();
        } else if (className.equals("ql")) {
            XmppClient2.staticSuperCleaningRoutine();
        } else if (className.equals("qm")) {
            TakePictureForm2.staticSuperCleaningRoutine();
        } else if (className.equals("qn")) {
            ImagePanel.staticSuperCleaningRoutine();
        } else if (className.equals("r")) {
            PlayTask.staticSuperCleaningRoutine();
        } else if (className.equals("s")) {
            TitleBarPainter.staticSuperCleaningRoutine();
        } else if (className.equals("t")) {
            DownloadState.staticSuperCleaningRoutine();
        } else if (className.equals("u")) {
            BodyTypeChoice.staticSuperCleaningRoutine();
        } else if (className.equals("v")) {
            SexChoice3.staticSuperCleaningRoutine();
        } else if (className.equals("w")) {
            OutlinedLabel.staticSuperCleaningRoutine();
        } else if (className.equals("x")) {
            ChatClient2.staticSuperCleaningRoutine();
        } else if (className.equals("y")) {
            TakePictureFormAlt.staticSuperCleaningRoutine();
        } else if (className.equals("z")) {
            // ImagePanelAlt's cleaning hook is the last branch. Like every branch, it runs only on
            // an exact match, and no other hook ran during this call.
            ImagePanelAlt.staticSuperCleaningRoutine();
        }
    }
}
