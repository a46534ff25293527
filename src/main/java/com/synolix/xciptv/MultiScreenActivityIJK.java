/*
 * Hosts a screen that plays up to four live streams at once. onCreate wires four player views,
 * their per-player button panels and a layout selector. It restores the account's saved streams
 * and names, sizes everything from the display metrics, and starts a background license check.
 * Three layout methods move the same four player frames and their overlay action buttons, and
 * record the mode in layoutMode. Key presses and a shared gesture detector decide which player
 * panel or selector is visible, and BACK closes them one level at a time before finishing.
 * CategoryLoadTask fills the category list and then starts ChannelLoadTask; both also publish
 * their rows as JSON arrays on Config.
 */
package com.synolix.xciptv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.synolix.xciptv.db.AccountLoader;
import com.synolix.xciptv.db.CategoryFilter;
import com.synolix.xciptv.db.ChannelRepository;
import com.synolix.xciptv.db.ParentalLock;
import com.synolix.xciptv.db.StreamRepository;
import com.synolix.xciptv.ijkplayer.xciptvPlayer;
import com.synolix.xciptv.model.AccountInfo;
import com.synolix.xciptv.model.CategoryItem;
import com.synolix.xciptv.model.ChannelItem;
import com.synolix.xciptv.model.SelectedChannels;
import com.synolix.xciptv.util.Config;
import com.synolix.xciptv.util.ErrorLog;
import com.synolix.xciptv.util.HttpClient;
import com.primeivew.advamced.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most fields are package-private or public, so the listener classes, each constructed with this
 * activity, can read and change them. Per-player state is kept in parallel P1 to P4 fields rather
 * than arrays, so any change to one player's handling has four copies to keep in step.
 */
public class MultiScreenActivityIJK extends Activity {

    /**
     * Written on the background thread by WhatsupCheckTask with the server's "whatsup" value, or
     * with "failed" when the reply cannot be parsed. onPostExecute reads it on the UI thread after
     * the task ends.
     */
    private String whatsupResult;
    /**
     * Looked up in onCreate, set to live with listeners by the setupPlayer methods, started by the
     * playStream methods and released in onDestroy.
     */
    xciptvPlayer playerP1, playerP2, playerP3, playerP4;
    FrameLayout playerLayoutP1, playerLayoutP2, playerLayoutP3, playerLayoutP4;
    TextView channelNameP1, channelNameP2, channelNameP3, channelNameP4;
    ImageButton layoutType1Button, layoutType2Button, layoutType3Button;
    FrameLayout buttonLayoutP1, buttonLayoutP2, buttonLayoutP3, buttonLayoutP4, selectorLayout;
    ImageButton addButtonP1, addButtonP2, addButtonP3, addButtonP4;
    ImageButton zoomP1, zoomP2, zoomP3, zoomP4;
    ImageButton playPauseP1, playPauseP2, playPauseP3, playPauseP4;
    ImageButton soundP1, soundP2, soundP3, soundP4;
    Button actionP1Button, actionP2Button, actionP3Button, actionP4Button;
    ImageButton closeSelectorButton, closeP1Button, closeP2Button, closeP3Button, closeP4Button;
    FrameLayout channelSelectorLayout;
    ListView categoryList;
    ListView channelList;
    ProgressBar progressBar;
    /**
     * cancelPendingCallback uses this handler only while hideRunnable is non-null, so the two must
     * be set together. A non-null hideRunnable with a null handler would make that call throw a
     * NullPointerException.
     */
    Handler cancelCallback;
    Runnable hideRunnable;
    AccountInfo accountInfo;
    SelectedChannels selectedChannels;
    GestureDetector gestureDetector;

    /**
     * density is densityDpi divided by the 160 dpi baseline in integer arithmetic, so it is a
     * whole-number scale factor. For example, 320 dpi gives 2, 480 gives 3 and 240 truncates to 1.
     * The layout methods multiply it to get the small gaps between player frames.
     */
    int screenHeight, screenWidth, density;

    //Db Helper
    ChannelRepository channelRepository;
    AccountLoader accountLoader;
    ParentalLock parentalLock;
    CategoryFilter categoryFilter;
    StreamRepository streamRepository;
    /**
     * The field initializer runs while the object is built, so this is the activity itself and is
     * usable in onCreate and in the inner tasks.
     */
    Context context = this;
    /**
     * Stream identifiers for the four slots, copied from the account's saved streams when any
     * exist and otherwise set to empty strings in onCreate.
     */
    public String selectedStreamP1, selectedStreamP2, selectedStreamP3, selectedStreamP4;
    /**
     * Per-player playback state strings, each starting as "stopped". They are public, so code
     * outside this class can read and update them.
     */
    public String playerStatusP1 = "stopped";
    public String playerStatusP2 = "stopped";
    public String playerStatusP3 = "stopped";
    public String playerStatusP4 = "stopped";
    SharedPreferences prefs;

    /**
     * Records the active arrangement: layoutFourGrid sets "one", layoutOneLarge sets "three" and
     * layoutTwoLarge sets "two".
     */
    private String layoutMode = "one";
    /**
     * Each player's touch listener overwrites selectedPlayer before the gesture detector sees the
     * event. That is how onSingleTapConfirmed knows which panel to show. Any value other than p1
     * to p4 falls back to the P1 panel.
     */
    String focusedPlayer = "p1", selectedPlayer = "p1";
    float zoomRatioP1 = 0;
    float zoomRatioP2 = 0;
    float zoomRatioP3 = 0;
    float zoomRatioP4 = 0;
    int slotP1 = 0, slotP2 = 0, slotP3 = 0, slotP4 = 0, slotP5 = 0;

    /**
     * categories and channels hold repository results. The Maps lists hold the flattened string
     * rows given to the list adapters and to Config's JSON arrays. Both tasks replace these lists
     * on each run instead of appending to them.
     */
    ArrayList<CategoryItem> categories = new ArrayList<>();
    ArrayList<ChannelItem> channels = new ArrayList<>();
    ArrayList<HashMap<String, String>> categoryMaps;
    ArrayList<HashMap<String, String>> channelMaps;
    ArrayList<HashMap<String, String>> filteredChannelMaps;
    /**
     * CategoryLoadTask compares this with "Yes" exactly, case included. With the initial "no", the
     * category-name filter is skipped and every unlocked category is listed.
     */
    private String adultFilter = "no";
    /**
     * A currentCategoryId of "99999" selects the favorites row that CategoryLoadTask puts first.
     * "0" is only the value held before categories load.
     */
    String currentCategoryName = "0", currentCategoryId = "0";
    /**
     * Passed unchanged to the repository queries as the channel sort order.
     */
    public String sortOrder = "ASC";
    /**
     * Parsed from the "max_connections" preference in onCreate and shown in the max-connections
     * dialog.
     */
    int maxConnections =  0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiscreen_ijk);

        // Preferences are read in private mode under Config.prefsName. The max_connections entry
        // must already be stored there as a decimal string.
        prefs = context.getSharedPreferences(
                Config.prefsName, Context.MODE_PRIVATE);

        //Database Helper Init
        channelRepository = new ChannelRepository(context);
        accountLoader = new AccountLoader(this);
        // This account supplies the key for saved streams and the id for favorites and
        // parental-lock lookups. It must be non-null before the later getKey and getId calls.
        accountInfo = accountLoader.getAccount(Config.currentAccount);
        parentalLock = new ParentalLock(context);
        categoryFilter = new CategoryFilter(context);
        streamRepository = new StreamRepository(context);
        // Saved streams are loaded in every case, but they are copied into the slots below only
        // when hasSavedStreams reports "yes".
        selectedChannels = streamRepository.getSavedStreams(accountInfo.getKey());
        // Integer.parseInt throws NumberFormatException when the preference is absent (the null
        // default) or not numeric, which aborts onCreate. A stored "2" gives 2.
        maxConnections = Integer.parseInt(prefs.getString("max_connections", null));

        playerP1 = findViewById(R.id.player_v1);
        playerP2 = findViewById(R.id.player_v2);
        playerP3 = findViewById(R.id.player_v3);
        playerP4 = findViewById(R.id.player_v4);

        // Each player gets a null media-player control and scale type 1 before its listeners are
        // attached.
        playerP1.getControl().setMediaPlayerControl(null);
        playerP2.getControl().setMediaPlayerControl(null);
        playerP3.getControl().setMediaPlayerControl(null);
        playerP4.getControl().setMediaPlayerControl(null);

        playerP1.setScaleType(1);
        playerP2.setScaleType(1);
        playerP3.setScaleType(1);
        playerP4.setScaleType(1);

        // Prepared and error listeners are registered here, before any playStream call can start
        // playback, so the first prepare or failure already reaches them.
        setupPlayerP1();
        setupPlayerP2();
        setupPlayerP3();
        setupPlayerP4();

        channelNameP1 = findViewById(R.id.txt_ch_name_p1);
        channelNameP2 = findViewById(R.id.txt_ch_name_p2);
        channelNameP3 = findViewById(R.id.txt_ch_name_p3);
        channelNameP4 = findViewById(R.id.txt_ch_name_p4);

        playerLayoutP1 = findViewById(R.id.layout_p1);
        playerLayoutP2 = findViewById(R.id.layout_p2);
        playerLayoutP3 = findViewById(R.id.layout_p3);
        playerLayoutP4 = findViewById(R.id.layout_p4);

        buttonLayoutP1 = findViewById(R.id.layout_btn_p1);
        buttonLayoutP2 = findViewById(R.id.layout_btn_p2);
        buttonLayoutP3 = findViewById(R.id.layout_btn_p3);
        buttonLayoutP4 = findViewById(R.id.layout_btn_p4);

        selectorLayout = findViewById(R.id.layout_selector);
        channelSelectorLayout = findViewById(R.id.layout_channel_selector);
        channelSelectorLayout.setVisibility(View.GONE);

        addButtonP1 = findViewById(R.id.btn_add_p1);
        addButtonP2 = findViewById(R.id.btn_add_p2);
        addButtonP3 = findViewById(R.id.btn_add_p3);
        addButtonP4 = findViewById(R.id.btn_add_p4);

        zoomP1 = findViewById(R.id.btn_zoom_p1);
        zoomP2 = findViewById(R.id.btn_zoom_p2);
        zoomP3 = findViewById(R.id.btn_zoom_p3);
        zoomP4 = findViewById(R.id.btn_zoom_p4);

        playPauseP1 = findViewById(R.id.btn_play_pause_p1);
        playPauseP2 = findViewById(R.id.btn_play_pause_p2);
        playPauseP3 = findViewById(R.id.btn_play_pause_p3);
        playPauseP4 = findViewById(R.id.btn_play_pause_p4);

        soundP1 = findViewById(R.id.btn_sound_p1);
        soundP2 = findViewById(R.id.btn_sound_p2);
        soundP3 = findViewById(R.id.btn_sound_p3);
        soundP4 = findViewById(R.id.btn_sound_p4);

        actionP1Button = findViewById(R.id.btn_action_p1);
        actionP2Button = findViewById(R.id.btn_action_p2);
        actionP3Button = findViewById(R.id.btn_action_p3);
        actionP4Button = findViewById(R.id.btn_action_p4);

        closeSelectorButton = findViewById(R.id.btn_close_selector);
        closeP1Button = findViewById(R.id.btn_close_p1);
        closeP2Button = findViewById(R.id.btn_close_p2);
        closeP3Button = findViewById(R.id.btn_close_p3);
        closeP4Button = findViewById(R.id.btn_close_p4);

        categoryList = findViewById(R.id.listViewCat);
        channelList = findViewById(R.id.listViewChVod);
        progressBar = findViewById(R.id.progress_bar);

        // All overlays start hidden, leaving only the player frames and any restored channel names
        // on screen. showSelectorButtons and showSelector reopen them.
        selectorLayout.setVisibility(View.GONE);
        buttonLayoutP1.setVisibility(View.GONE);
        buttonLayoutP2.setVisibility(View.GONE);
        buttonLayoutP3.setVisibility(View.GONE);
        buttonLayoutP4.setVisibility(View.GONE);

        layoutType1Button = findViewById(R.id.btn_layout_type1);
        layoutType2Button = findViewById(R.id.btn_layout_type2);
        layoutType3Button = findViewById(R.id.btn_layout_type3);

        // hasSavedStreams returns a string, so only the literal "yes" counts. Any other value
        // leaves all four slots as empty strings.
        if(streamRepository.hasSavedStreams(accountInfo.getKey()).equals("yes")){
            selectedStreamP1 = selectedChannels.getStreamP1();
            selectedStreamP2 = selectedChannels.getStreamP2();
            selectedStreamP3 = selectedChannels.getStreamP3();
            selectedStreamP4 = selectedChannels.getStreamP4();

            String streamName1 = selectedChannels.getNameP1();
            String streamName2 = selectedChannels.getNameP2();
            String streamName3 = selectedChannels.getNameP3();
            String streamName4 = selectedChannels.getNameP4();

            // A name counts as missing when it is null, empty or the literal text "null". A
            // missing name shows the Select Stream prompt instead.
            if(streamName1 != null && !streamName1.isEmpty() && !streamName1.equals("null")){
                channelNameP1.setText(streamName1);
            }else{
                channelNameP1.setText("Select Stream");
            }
            if(streamName2 != null && !streamName2.isEmpty() && !streamName2.equals("null")){
                channelNameP2.setText(streamName2);
            }else{
                channelNameP2.setText("Select Stream");
            }
            if(streamName3 != null && !streamName3.isEmpty() && !streamName3.equals("null")){
                channelNameP3.setText(streamName3);
            }else{
                channelNameP3.setText("Select Stream");
            }
            if(streamName4 != null && !streamName4.isEmpty() && !streamName4.equals("null")){
                channelNameP4.setText(streamName4);
            }else{
                channelNameP4.setText("Select Stream");
            }
        }
        else{
            // Without saved streams the slots hold empty strings rather than null. The
            // channel-name labels keep whatever text the layout file gives them.
            selectedStreamP1 ="";
            selectedStreamP2 ="";
            selectedStreamP3 ="";
            selectedStreamP4 ="";
        }

        //Get Screen Width and Height
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // These pixel sizes and density must be set before resizeLayoutTypeButtons and
        // layoutFourGrid run at the end of onCreate, because both compute sizes from them.
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        density = metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT;

        // Each focus and click listener is built with this activity so it can reach the fields
        // above. The zoom, play/pause, close and layout buttons follow the same pairing, while the
        // sound and action buttons get only focus listeners here.
        addButtonP1.setOnFocusChangeListener(new AddP1FocusListener(this));
        addButtonP2.setOnFocusChangeListener(new AddP2FocusListener(this));
        addButtonP3.setOnFocusChangeListener(new AddP3FocusListener(this));
        addButtonP4.setOnFocusChangeListener(new AddP4FocusListener(this));

        addButtonP1.setOnClickListener(new AddP1ClickListener(this));
        addButtonP2.setOnClickListener(new AddP2ClickListener(this));
        addButtonP3.setOnClickListener(new AddP3ClickListener(this));
        addButtonP4.setOnClickListener(new AddP4ClickListener(this));

        zoomP1.setOnFocusChangeListener(new ZoomP1FocusListener(this));
        zoomP2.setOnFocusChangeListener(new ZoomP2FocusListener(this));
        zoomP3.setOnFocusChangeListener(new ZoomP3FocusListener(this));
        zoomP4.setOnFocusChangeListener(new ZoomP4FocusListener(this));

        zoomP1.setOnClickListener(new ZoomP1ClickListener(this));
        zoomP2.setOnClickListener(new ZoomP2ClickListener(this));
        zoomP3.setOnClickListener(new ZoomP3ClickListener(this));
        zoomP4.setOnClickListener(new ZoomP4ClickListener(this));

        playPauseP1.setOnFocusChangeListener(new PlayPauseP1FocusListener(this));
        playPauseP2.setOnFocusChangeListener(new PlayPauseP2FocusListener(this));
        playPauseP3.setOnFocusChangeListener(new PlayPauseP3FocusListener(this));
        playPauseP4.setOnFocusChangeListener(new PlayPauseP4FocusListener(this));

        playPauseP1.setOnClickListener(new PlayPauseP1ClickListener(this));
        playPauseP2.setOnClickListener(new PlayPauseP2ClickListener(this));
        playPauseP3.setOnClickListener(new PlayPauseP3ClickListener(this));
        playPauseP4.setOnClickListener(new PlayPauseP4ClickListener(this));

        soundP1.setOnFocusChangeListener(new SoundP1FocusListener(this));
        soundP2.setOnFocusChangeListener(new SoundP2FocusListener(this));
        soundP3.setOnFocusChangeListener(new SoundP3FocusListener(this));
        soundP4.setOnFocusChangeListener(new SoundP4FocusListener(this));

        layoutType1Button.setOnFocusChangeListener(new LayoutType1FocusListener(this));
        layoutType2Button.setOnFocusChangeListener(new LayoutType2FocusListener(this));
        layoutType3Button.setOnFocusChangeListener(new LayoutType3FocusListener(this));

        layoutType1Button.setOnClickListener(new LayoutType1ClickListener(this));
        layoutType2Button.setOnClickListener(new LayoutType2ClickListener(this));
        layoutType3Button.setOnClickListener(new LayoutType3ClickListener(this));

        actionP1Button.setOnFocusChangeListener(new ActionP1FocusListener(this));
        actionP2Button.setOnFocusChangeListener(new ActionP2FocusListener(this));
        actionP3Button.setOnFocusChangeListener(new ActionP3FocusListener(this));
        actionP4Button.setOnFocusChangeListener(new ActionP4FocusListener(this));

        closeSelectorButton.setOnFocusChangeListener(new CloseSelectorFocusListener(this));
        closeSelectorButton.setOnClickListener(new CloseSelectorClickListener(this));

        closeP1Button.setOnFocusChangeListener(new CloseP1FocusListener(this));
        closeP2Button.setOnFocusChangeListener(new CloseP2FocusListener(this));
        closeP3Button.setOnFocusChangeListener(new CloseP3FocusListener(this));
        closeP4Button.setOnFocusChangeListener(new CloseP4FocusListener(this));

        closeP1Button.setOnClickListener(new CloseP1ClickListener(this));
        closeP2Button.setOnClickListener(new CloseP2ClickListener(this));
        closeP3Button.setOnClickListener(new CloseP3ClickListener(this));
        closeP4Button.setOnClickListener(new CloseP4ClickListener(this));

        // One detector is shared by all four player frames. The touch listeners record the touched
        // frame in selectedPlayer before passing each event to it.
        gestureDetector = new GestureDetector(this, new GestureListener());

        playerLayoutP1.setOnTouchListener(touchListenerP1);

        playerLayoutP2.setOnTouchListener(touchListenerP2);
        playerLayoutP3.setOnTouchListener(touchListenerP3);
        playerLayoutP4.setOnTouchListener(touchListenerP4);

        // The screen opens in the four-grid arrangement, so layoutMode starts as "one" and all
        // four action buttons are focusable.
        resizeLayoutTypeButtons();
        layoutFourGrid();

        // The license check runs in the background. Only when the server answers "yes" does it
        // show the invalid-license dialog, on the UI thread.
        new WhatsupCheckTask().execute();

    }// onCreate()

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v("XCIPTV_TAG", "onDestroy()...");
        // Any pending hide callback is removed before the four players are released.
        cancelPendingCallback();
        releasePlayerP1();
        releasePlayerP2();
        releasePlayerP3();
        releasePlayerP4();

    }

    /**
     * Handles D-pad and BACK on key release. The four direction keys open the P1 panel only when
     * neither the channel selector nor the layout selector is showing, and return false so the key
     * is reported as unhandled. CENTER always calls showSelectorButtons, which itself does nothing
     * while any player panel is open. BACK closes one level per press and returns true, so the
     * default back handling never also finishes the activity.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Log.i("XCIPTV_TAG","Keycode: " + keyCode);
        switch (keyCode) {

            case KeyEvent.KEYCODE_DPAD_UP:
                Log.d("XCIPTV_TAG", "UP button pressed");
                if(channelSelectorLayout.getVisibility() == View.GONE && selectorLayout.getVisibility() == View.GONE){
                    showSelectorButtons();
                }
                return false;

            case KeyEvent.KEYCODE_DPAD_DOWN:
                Log.d("XCIPTV_TAG", "DOWN button pressed");
                if(channelSelectorLayout.getVisibility() == View.GONE && selectorLayout.getVisibility() == View.GONE){
                    showSelectorButtons();
                }
                return false;

            case KeyEvent.KEYCODE_DPAD_CENTER:
                Log.i("XCIPTV_TAG", "KEYCODE_DPAD_CENTER Pressed --- " + " ");

                showSelectorButtons();
                return false;

            case KeyEvent.KEYCODE_DPAD_LEFT:
                Log.d("XCIPTV_TAG", "LEFT button pressed");
                if(channelSelectorLayout.getVisibility() == View.GONE && selectorLayout.getVisibility() == View.GONE){
                    showSelectorButtons();
                }
                return false;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                Log.d("XCIPTV_TAG", "RIGHT button pressed");
                if(channelSelectorLayout.getVisibility() == View.GONE && selectorLayout.getVisibility() == View.GONE){
                    showSelectorButtons();
                }
                return false;

            case KeyEvent.KEYCODE_BACK:
                Log.d("XCIPTV_TAG", "BACK button pressed");
                // BACK order: an open channel selector closes along with the layout selector and
                // all panels. Otherwise, with the layout selector closed, an open player panel is
                // hidden, and the activity finishes only when nothing is open. An open layout
                // selector is simply hidden.
                if(channelSelectorLayout.getVisibility() == View.VISIBLE){

                    channelSelectorLayout.setVisibility(View.GONE);
                    hideSelector();

                }else if (selectorLayout.getVisibility() == View.GONE){
                    // Example: with the P3 panel open, the first BACK hides it and stays on
                    // screen, and a second BACK with nothing open finishes the activity.
                    if(buttonLayoutP1.getVisibility() == View.VISIBLE || buttonLayoutP2.getVisibility() == View.VISIBLE || buttonLayoutP3.getVisibility() == View.VISIBLE || buttonLayoutP4.getVisibility() == View.VISIBLE){

                        hideSelector();
                    }
                    else{
                        hideSelector();
                        finish();
                    }
                }
                else{
                    hideSelector();
                }


                return true;

        }
        // Every other key goes to the default Activity handling.
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Turns raw touches on the player frames into gestures. Only a confirmed single tap changes
     * the UI: it shows the button panel for selectedPlayer and hides the other three. The other
     * callbacks only log and report the event as handled.
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener{

        /**
         * Fires only after the double-tap timeout passes without a second tap, so a double tap,
         * which onDoubleTap takes, never opens a panel.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Log.i("XCIPTV_TAG", "onSingleTapConfirmed: ");
            if(selectedPlayer.equals("p1")){
                buttonLayoutP1.setVisibility(View.VISIBLE);
                buttonLayoutP2.setVisibility(View.GONE);
                buttonLayoutP3.setVisibility(View.GONE);
                buttonLayoutP4.setVisibility(View.GONE);
            }
            else if(selectedPlayer.equals("p2")){
                buttonLayoutP1.setVisibility(View.GONE);
                buttonLayoutP2.setVisibility(View.VISIBLE);
                buttonLayoutP3.setVisibility(View.GONE);
                buttonLayoutP4.setVisibility(View.GONE);
            }
            else if(selectedPlayer.equals("p3")){
                buttonLayoutP1.setVisibility(View.GONE);
                buttonLayoutP2.setVisibility(View.GONE);
                buttonLayoutP3.setVisibility(View.VISIBLE);
                buttonLayoutP4.setVisibility(View.GONE);
            }
            else if(selectedPlayer.equals("p4")){
                buttonLayoutP1.setVisibility(View.GONE);
                buttonLayoutP2.setVisibility(View.GONE);
                buttonLayoutP3.setVisibility(View.GONE);
                buttonLayoutP4.setVisibility(View.VISIBLE);
            }
            else{
                buttonLayoutP1.setVisibility(View.VISIBLE);
                buttonLayoutP2.setVisibility(View.GONE);
                buttonLayoutP3.setVisibility(View.GONE);
                buttonLayoutP4.setVisibility(View.GONE);
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            Log.i("XCIPTV_TAG", "onDoubleTap: ");
            return true;
        }

        /**
         * Returning true here is needed because the touch listener returns this result. A false
         * answer on ACTION_DOWN would stop the frame from getting the rest of the gesture, so no
         * tap would ever be confirmed.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            Log.d("XCIPTV_TAG", "onDown: ");
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Log.d("XCIPTV_TAG", "onFling: ");
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            Log.i("XCIPTV_TAG", "onLongPress-----: ");
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            Log.i("XCIPTV_TAG", "onScroll: ");
            return true;
        }
    }


    /**
     * Closes the layout selector and every player panel, then gives focus to the first layout-type
     * button. It does not touch channelSelectorLayout, so BACK hides that one separately before
     * calling here.
     */
    final void hideSelector(){
        selectorLayout.setVisibility(View.GONE);

        layoutType1Button.requestFocus();
        buttonLayoutP1.setVisibility(View.GONE);
        buttonLayoutP2.setVisibility(View.GONE);
        buttonLayoutP3.setVisibility(View.GONE);
        buttonLayoutP4.setVisibility(View.GONE);
    }

    /**
     * Background license check. The response is parsed as a JSON object and its "whatsup" string
     * is stored in whatsupResult. A JSONException stores "failed" instead. onPostExecute ignores
     * the returned value and only reads the field.
     */
    private class WhatsupCheckTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... voids) {
            Log.d("XCIPTV_TAG", "---------Whatsup Check Running-----------");
            String WHATSUP_URL;
            // Only the license key goes through Config.encode; the package name and app code are
            // appended as they are.
            WHATSUP_URL = Config.serverUrl + "ApiIPTV.php?tag=whatsup&l=" + Config.encode(Config.licenseKey) + "&b=" +context.getPackageName() +"&a=" + Config.appCode;
            Log.d("Get Whatsup URL: ", WHATSUP_URL);
            HttpClient sh = new HttpClient();
            // making a request to url and getting response
            String jsonStr = sh.fetch(WHATSUP_URL);
            JSONObject jsonObj = null;
            try {
                jsonObj = new JSONObject(jsonStr);
                // getString also throws JSONException when the key is missing, so a reply without
                // "whatsup" is treated the same as unparsable text.
                whatsupResult = jsonObj.getString("whatsup");
            } catch (final JSONException e) {
                Log.d("XCIPTV_TAG", "Failed");
                whatsupResult = "failed";
                return "failed";
            }
            return null;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Only the exact value "yes" opens the dialog. "failed" and every other answer leave
            // the screen unchanged.
            if (!whatsupResult.equals("failed")) {
                if(whatsupResult.equals("yes")){
                    showInvalidLicenseDialog();
                }
            }
        }
    }

    /**
     * Builds a one-button dialog from the shared single-button layout, with a background colour
     * from Color.parseColor, the title text and an OK button. The button's handler is constructed
     * with this activity and the dialog. The view is inflated with a null root because the dialog
     * hosts it.
     */
    private void showInvalidLicenseDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        final View dialogLayout = inflater.inflate(R.layout.xcip_dialog_single_btn, null);
        final AlertDialog confirmDialog = new AlertDialog.Builder(context).create();
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#4f000000")));
        confirmDialog.setView(dialogLayout);
        TextView textView = dialogLayout.findViewById(R.id.txt_title_xd);
        textView.setText("Your License is invalid");
        Button yesButton = dialogLayout.findViewById(R.id.button_yes);
        yesButton.setText("OK");
        yesButton.setOnClickListener(new InvalidLicenseDialogListener(this, confirmDialog));
        confirmDialog.show();
    }

    /**
     * Builds channel rows for currentCategoryId off the UI thread, then binds them to channelList.
     * For the favorites id "99999" it reads the account's favorites and, while parental control is
     * "locked", drops channels whose category lock status is "yes". Any other id reads that
     * category's channels and keeps those whose stream type contains "live" in any letter case,
     * with no lock check. Each kept channel becomes a map of twelve string fields.
     */
    public class ChannelLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... strings) {
            // Fresh lists on every run, so rows from the previous category never mix in.
            // filteredChannelMaps is reset as well.
            channelMaps = new ArrayList<>();
            filteredChannelMaps = new ArrayList<>();
            if(currentCategoryId.equals("99999")){
                // clear empties the list the field currently points to, and then the field is
                // replaced by the repository's result.
                channels.clear();
                channels = channelRepository.getFavorites(sortOrder, accountInfo.getId());
                for (int i = 0; i < channels.size(); i++) {
                    if(Config.parentalControl.equals("locked")){
                        if(!parentalLock.getLockStatus(channels.get(i).getCategoryId(), "TV", accountInfo.getId()).equals("yes")){
                            HashMap<String, String> channelInfo = new HashMap<String, String>();
                            channelInfo.put("num", channels.get(i).getNum());
                            channelInfo.put("name", channels.get(i).getName());
                            channelInfo.put("stream_type", channels.get(i).getStreamType());
                            channelInfo.put("stream_id", channels.get(i).getStreamId());
                            channelInfo.put("stream_icon", channels.get(i).getStreamIcon());
                            channelInfo.put("epg_channel_id", channels.get(i).getEpgChannelId());
                            channelInfo.put("added", channels.get(i).getAdded());
                            channelInfo.put("category_id", channels.get(i).getCategoryId());
                            channelInfo.put("custom_sid", channels.get(i).getCustomSid());
                            channelInfo.put("tv_archive", channels.get(i).getTvArchive());
                            channelInfo.put("direct_source", channels.get(i).getDirectSource());
                            channelInfo.put("tv_archive_duration", channels.get(i).getTvArchiveDuration());
                            // adding HashList to ArrayList
                            channelMaps.add(channelInfo);
                        }

                    }else{
                        HashMap<String, String> channelInfo = new HashMap<String, String>();
                        channelInfo.put("num", channels.get(i).getNum());
                        channelInfo.put("name", channels.get(i).getName());
                        channelInfo.put("stream_type", channels.get(i).getStreamType());
                        channelInfo.put("stream_id", channels.get(i).getStreamId());
                        channelInfo.put("stream_icon", channels.get(i).getStreamIcon());
                        channelInfo.put("epg_channel_id", channels.get(i).getEpgChannelId());
                        channelInfo.put("added", channels.get(i).getAdded());
                        channelInfo.put("category_id", channels.get(i).getCategoryId());
                        channelInfo.put("custom_sid", channels.get(i).getCustomSid());
                        channelInfo.put("tv_archive", channels.get(i).getTvArchive());
                        channelInfo.put("direct_source", channels.get(i).getDirectSource());
                        channelInfo.put("tv_archive_duration", channels.get(i).getTvArchiveDuration());
                        // adding HashList to ArrayList
                        channelMaps.add(channelInfo);
                    }
                        }
            }else{
                Config.channelsJson =new JSONArray();
                channels.clear();
                channels = channelRepository.getChannels("all", currentCategoryId, sortOrder);
                Log.d("XCIPTV_TAG", channels.toString());
                for (int i = 0; i < channels.size(); i++) {
                    // Example: stream types "live" and "Live" both pass, while a type without that
                    // substring is skipped. getStreamType must not return null here.
                    if(channels.get(i).getStreamType().toLowerCase().contains("live")){
                        HashMap<String, String> channelInfo = new HashMap<String, String>();
                        channelInfo.put("num", channels.get(i).getNum());
                        channelInfo.put("name", channels.get(i).getName());
                        channelInfo.put("stream_type", channels.get(i).getStreamType());
                        channelInfo.put("stream_id", channels.get(i).getStreamId());
                        channelInfo.put("stream_icon", channels.get(i).getStreamIcon());
                        channelInfo.put("epg_channel_id", channels.get(i).getEpgChannelId());
                        channelInfo.put("added", channels.get(i).getAdded());
                        channelInfo.put("category_id", channels.get(i).getCategoryId());
                        channelInfo.put("custom_sid", channels.get(i).getCustomSid());
                        channelInfo.put("tv_archive", channels.get(i).getTvArchive());
                        channelInfo.put("direct_source", channels.get(i).getDirectSource());
                        channelInfo.put("tv_archive_duration", channels.get(i).getTvArchiveDuration());
                        // adding HashList to ArrayList
                        channelMaps.add(channelInfo);
                    }
                }
            }

            // Config.channelsJson is rebuilt from exactly the rows handed to the adapter, so it
            // matches the list's order and filtering.
            Config.channelsJson =new JSONArray(channelMaps);

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.INVISIBLE);
            // Runs on the UI thread after the rows are built. A new adapter replaces the previous
            // one each time a category is loaded.
            ChannelListAdapter channelAdapter = new ChannelListAdapter(MultiScreenActivityIJK.this, channelMaps);
            channelList.setAdapter(channelAdapter);
            channelList.setOnItemClickListener(new ChannelItemClickListener(MultiScreenActivityIJK.this));
        }
    }

    /**
     * Builds the category rows off the UI thread, placing a favorites row with id "99999" first.
     * On the UI thread it then picks the starting category and starts ChannelLoadTask for it.
     */
    class CategoryLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... strings) {
            Config.categoriesJson = new JSONArray();
            categories.clear();
            categories = channelRepository.getCategories();
            categoryMaps = new ArrayList<>();
            for (int i = 0; i < categories.size(); i++) {
                // creating new HashMap
                if(i==0){
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("category_id", "99999");
                    map.put("category_name", context.getString(R.string.xc_favorites));
                    map.put("parent_id", "0");
                    categoryMaps.add(map);
                }
                // adding each child node to HashMap key => value
                if(Config.parentalControl.equals("locked")){
                    if(!parentalLock.getLockStatus(categories.get(i).getCategoryId(), "TV", accountInfo.getId()).equals("yes")){
                        // Exact comparison with "Yes", so the initial "no", or any other case of
                        // the word, skips the name filter.
                        if(adultFilter.equals("Yes")){
                            if(categoryFilter.getFilterStatus(categories.get(i).getCategoryName(), "Live").equals("yes")){
                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("category_id", categories.get(i).getCategoryId());
                                map.put("category_name", categories.get(i).getCategoryName());
                                map.put("parent_id",categories.get(i).getParentId());
                                categoryMaps.add(map);
                            }
                        }else{
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("category_id", categories.get(i).getCategoryId());
                            map.put("category_name", categories.get(i).getCategoryName());
                            map.put("parent_id",categories.get(i).getParentId());
                            categoryMaps.add(map);
                        }
                    }
                }else{
                    if(adultFilter.equals("Yes")){
                        if(categoryFilter.getFilterStatus(categories.get(i).getCategoryName(), "Live").equals("yes")){
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("category_id", categories.get(i).getCategoryId());
                            map.put("category_name", categories.get(i).getCategoryName());
                            map.put("parent_id",categories.get(i).getParentId());
                            categoryMaps.add(map);
                        }
                    }else{
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("category_id", categories.get(i).getCategoryId());
                        map.put("category_name", categories.get(i).getCategoryName());
                        map.put("parent_id",categories.get(i).getParentId());
                        categoryMaps.add(map);
                    }
                }
            }

            Config.categoriesJson =new JSONArray(categoryMaps);
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.INVISIBLE);
            CategoryListAdapter categoryAdapter = new CategoryListAdapter(context, categoryMaps);
            categoryList.setAdapter(categoryAdapter);
            // With favorites saved, the favorites row at position 0 becomes current. Otherwise the
            // row at index 1 is used, which is the first real category after the favorites row.
            if(channelRepository.hasFavorites(accountInfo.getId()).equals("yes")){
                currentCategoryId = "99999";
                currentCategoryName = context.getString(R.string.xc_favorites);
                Config.categoryName = currentCategoryName;
                categoryList.setSelection(0);
                Config.categoryPosition = 0;
            }else{
                try {
                    // Index 1 needs at least one real category. With none, getJSONObject throws,
                    // the error is logged, currentCategoryId keeps its earlier value, and position
                    // 1 is still selected.
                    currentCategoryName = Config.categoriesJson.getJSONObject(1).getString("category_name");
                    Config.categoryName = currentCategoryName;
                    currentCategoryId = Config.categoriesJson.getJSONObject(1).getString("category_id");
                }catch(JSONException e){
                    ErrorLog.log( "ChannelsListActivity TvGetCategoriesList - " + e.toString());
                }
                Config.categoryPosition = 1;
                categoryList.setSelection(1);
            }
            // ChannelLoadTask starts only after currentCategoryId has been chosen above, because
            // its doInBackground reads that field.
            categoryList.requestFocus();
            new ChannelLoadTask().execute();
            categoryList.setOnItemClickListener(new CategoryItemClickListener(MultiScreenActivityIJK.this));
        }
    }

    /**
     * Arranges the players two by two. Each frame is half the screen minus three density units in
     * each direction, separated by gaps of a few density units. At 1920 by 1080 and density 2,
     * each frame is 954 by 534. P2 and P4 start 954 + 8 = 962 px from the left, and P3 and P4
     * start 534 + 8 = 542 px from the top.
     */
    final void layoutFourGrid(){
        // Buttons 3 and 4 are made focusable again because layoutTwoLarge turns their focus off.
        actionP3Button.setFocusable(true);
        actionP4Button.setFocusable(true);

        layoutMode = "one";
        int playerWidth = (screenWidth / 2) - (density * 3);
        int playerHeight = (screenHeight / 2) - (density * 3);

        // Player 1
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) playerLayoutP1.getLayoutParams();
        params.height = playerHeight;
        params.width = playerWidth;
        params.setMargins(density*2, density*2, density*1, density*2);
        params.gravity= Gravity.TOP | Gravity.LEFT;
        playerLayoutP1.setLayoutParams(params);

        // Player 2
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) playerLayoutP2.getLayoutParams();
        params2.height = playerHeight;
        params2.width = playerWidth;
        params2.setMargins(playerWidth + (density*4), density*2, density*2, density*1);
        params2.gravity= Gravity.TOP | Gravity.RIGHT;
        playerLayoutP2.setLayoutParams(params2);

        // Player 3
        FrameLayout.LayoutParams params3 = (FrameLayout.LayoutParams) playerLayoutP3.getLayoutParams();
        params3.height = playerHeight;
        params3.width = playerWidth;
        params3.setMargins(density*2, (playerHeight + (density*4)), density*1, density*2);
        params3.gravity= Gravity.BOTTOM | Gravity.LEFT;
        playerLayoutP3.setLayoutParams(params3);

        // Player 4
        FrameLayout.LayoutParams params4 = (FrameLayout.LayoutParams) playerLayoutP4.getLayoutParams();
        params4.height = playerHeight;
        params4.width = playerWidth;
        params4.setMargins((playerWidth + (density*4)), (playerHeight + (density*4)), density*2, density*2);
        params4.gravity= Gravity.BOTTOM | Gravity.RIGHT;
        playerLayoutP4.setLayoutParams(params4);


        //Buttons
        // btn 1
        FrameLayout.LayoutParams btn_params = (FrameLayout.LayoutParams) actionP1Button.getLayoutParams();
        // The action buttons cover the four screen quadrants exactly, for example 960 by 540 each
        // at 1920 by 1080, so each one lies over its player frame.
        btn_params.height = screenHeight/2;
        btn_params.width = screenWidth/2;
        btn_params.setMargins(0, 0, 0, 0);
        btn_params.gravity= Gravity.TOP | Gravity.LEFT;
        actionP1Button.setLayoutParams(btn_params);

        // btn 2
        FrameLayout.LayoutParams btn_params2 = (FrameLayout.LayoutParams) actionP2Button.getLayoutParams();
        btn_params2.height = screenHeight/2;
        btn_params2.width = screenWidth/2;
        btn_params2.setMargins((screenWidth/2), 0, 0, 0);
        btn_params2.gravity= Gravity.TOP | Gravity.RIGHT;
        actionP2Button.setLayoutParams(btn_params2);

        // btn 3
        FrameLayout.LayoutParams btn_params3 = (FrameLayout.LayoutParams) actionP3Button.getLayoutParams();
        btn_params3.height = screenHeight/2;
        btn_params3.width = screenWidth/2;
        btn_params3.setMargins(0, (screenHeight/2), 0, 0);
        btn_params3.gravity= Gravity.BOTTOM | Gravity.LEFT;
        actionP3Button.setLayoutParams(btn_params3);

        // btn 4
        FrameLayout.LayoutParams btn_params4 = (FrameLayout.LayoutParams) actionP4Button.getLayoutParams();
        btn_params4.height = screenHeight/2;
        btn_params4.width = screenWidth/2;
        btn_params4.setMargins((screenWidth/2), (screenHeight/2), 0, 0);
        btn_params4.gravity= Gravity.BOTTOM | Gravity.RIGHT;
        actionP4Button.setLayoutParams(btn_params4);


    }

    /**
     * Places one large frame on top with three small frames in a row below it. The strip height is
     * the integer third of the width times 0.56, truncated. P1 takes the remaining height and 1.78
     * times that as its width. At 1920 by 1080 and density 2: strip = (int)(640 × 0.56) = 358, so
     * P1 is 722 high and (int)(722 × 1.78) = 1285 wide. P2 and P4 are 640 by 354 in the bottom
     * corners, and P3 is 632 by 354, centred with 4 px side margins.
     */
    final void layoutOneLarge(){

        layoutMode = "three";

        actionP3Button.setFocusable(true);
        actionP4Button.setFocusable(true);

        // Player 1
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) playerLayoutP1.getLayoutParams();
        params.height = screenHeight - (int)((screenWidth / 3)*0.56);
        params.width = (int)((screenHeight - (int)((screenWidth / 3)*0.56))*1.78);
        params.setMargins(0, 0, 0, 0);
        params.gravity= Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        playerLayoutP1.setLayoutParams(params);

        // Player 2
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) playerLayoutP2.getLayoutParams();
        params2.height = (int)((screenWidth / 3)*0.56) - (density * 2);
        params2.width = screenWidth/3;
        params2.setMargins(0, 0, 0, 0);
        params2.gravity= Gravity.BOTTOM | Gravity.LEFT;
        playerLayoutP2.setLayoutParams(params2);

        // Player 3
        FrameLayout.LayoutParams params3 = (FrameLayout.LayoutParams) playerLayoutP3.getLayoutParams();
        params3.height = (int)((screenWidth / 3)*0.56) - (density * 2);
        params3.width = (screenWidth/3) - (density*4);
        params3.setMargins((density*2), 0, (density*2), 0);
        params3.gravity= Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        playerLayoutP3.setLayoutParams(params3);

        // Player 4
        FrameLayout.LayoutParams params4 = (FrameLayout.LayoutParams) playerLayoutP4.getLayoutParams();
        params4.height = (int)((screenWidth / 3)*0.56) - (density * 2);
        params4.width = screenWidth/3;
        params4.setMargins(0, 0, 0, 0);
        params4.gravity= Gravity.BOTTOM | Gravity.RIGHT;
        playerLayoutP4.setLayoutParams(params4);

        // The action buttons copy the frames' sizes, margins and gravities so each button sits
        // exactly over its player.
        FrameLayout.LayoutParams btn_params = (FrameLayout.LayoutParams) actionP1Button.getLayoutParams();
        btn_params.height = screenHeight - (int)((screenWidth / 3)*0.56);
        btn_params.width = (int)((screenHeight - (int)((screenWidth / 3)*0.56))*1.78);
        btn_params.setMargins(0, 0, 0, 0);
        btn_params.gravity= Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        actionP1Button.setLayoutParams(btn_params);

        // btn 2
        FrameLayout.LayoutParams btn_params2 = (FrameLayout.LayoutParams) actionP2Button.getLayoutParams();
        btn_params2.height = (int)((screenWidth / 3)*0.56) - (density * 2);
        btn_params2.width = screenWidth/3;
        btn_params2.setMargins(0, 0, 0, 0);
        btn_params2.gravity= Gravity.BOTTOM | Gravity.LEFT;
        actionP2Button.setLayoutParams(btn_params2);

        // btn 3
        FrameLayout.LayoutParams btn_params3 = (FrameLayout.LayoutParams) actionP3Button.getLayoutParams();
        btn_params3.height = (int)((screenWidth / 3)*0.56) - (density * 2);
        btn_params3.width = (screenWidth/3) - (density*4);
        btn_params3.setMargins((density*2), 0, (density*2), 0);
        btn_params3.gravity= Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        actionP3Button.setLayoutParams(btn_params3);

        // btn 4
        FrameLayout.LayoutParams btn_params4 = (FrameLayout.LayoutParams) actionP4Button.getLayoutParams();
        btn_params4.height = (int)((screenWidth / 3)*0.56) - (density * 2);
        btn_params4.width = screenWidth/3;
        btn_params4.setMargins(0, 0, 0, 0);
        btn_params4.gravity= Gravity.BOTTOM | Gravity.RIGHT;
        actionP4Button.setLayoutParams(btn_params4);
    }

    /**
     * P1 fills the screen, and P2 becomes a third-width inset pinned to the bottom-right. P2 is
     * brought to the front so it draws over P1; at 1920 wide the inset is 640 by 358. P3, P4 and
     * their buttons shrink to zero size. Buttons 3 and 4 also lose focusability, so D-pad focus
     * cannot move to them.
     */
    final void layoutTwoLarge(){

        layoutMode = "two";

        actionP3Button.setFocusable(false);
        actionP4Button.setFocusable(false);

        // Player 1
        playerLayoutP1.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Player 2
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) playerLayoutP2.getLayoutParams();
        params2.height = (int)((screenWidth / 3)*0.56);
        params2.width = screenWidth/3;
        params2.setMargins(0, 0, 0, 0);
        params2.gravity= Gravity.BOTTOM | Gravity.RIGHT;
        playerLayoutP2.setLayoutParams(params2);
        playerLayoutP2.bringToFront();

        // Player 3
        FrameLayout.LayoutParams params3 = (FrameLayout.LayoutParams) playerLayoutP3.getLayoutParams();
        // Zero-size frames keep their players in the view hierarchy but take no space on screen.
        params3.height = 0;
        params3.width = 0;
        params3.setMargins(0, 0, 0, 0);
        playerLayoutP3.setLayoutParams(params3);

        // Player 4
        FrameLayout.LayoutParams params4 = (FrameLayout.LayoutParams) playerLayoutP4.getLayoutParams();
        params4.height = 0;
        params4.width = 0;
        params4.setMargins(0, 0, 0, 0);
        playerLayoutP4.setLayoutParams(params4);

        // New MATCH_PARENT params replace the old ones for P1's frame and button, dropping the
        // margins and gravity set by the other layouts.
        actionP1Button.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // btn 2
        FrameLayout.LayoutParams btn_params2 = (FrameLayout.LayoutParams) actionP2Button.getLayoutParams();
        btn_params2.height = (int)((screenWidth / 3)*0.56);
        btn_params2.width = screenWidth/3;
        btn_params2.setMargins(0, 0, 0, 0);
        btn_params2.gravity= Gravity.BOTTOM | Gravity.RIGHT;
        actionP2Button.setLayoutParams(btn_params2);

        // btn 3
        FrameLayout.LayoutParams btn_params3 = (FrameLayout.LayoutParams) actionP3Button.getLayoutParams();
        btn_params3.height = 0;
        btn_params3.width = 0;
        btn_params3.setMargins(0, 0, 0, 0);
        actionP3Button.setLayoutParams(btn_params3);

        // btn 4
        FrameLayout.LayoutParams btn_params4 = (FrameLayout.LayoutParams) actionP4Button.getLayoutParams();
        btn_params4.height = 0;
        btn_params4.width = 0;
        btn_params4.setMargins(0, 0, 0, 0);
        actionP4Button.setLayoutParams(btn_params4);

    }

    /**
     * Each release helper checks for null before releasing, and onDestroy calls all four in turn.
     */
    final void releasePlayerP1() {
        if (playerP1 != null) {
            playerP1.release();
        }
    }

    final void releasePlayerP2() {
        if (playerP2 != null) {
            playerP2.release();
        }
    }

    final void releasePlayerP3() {
        if (playerP3 != null) {
            playerP3.release();
        }
    }

    final void releasePlayerP4() {
        if (playerP4 != null) {
            playerP4.release();
        }
    }

    /**
     * Removes hideRunnable from cancelCallback when a runnable is set. While hideRunnable is null
     * it does nothing.
     */
    private void cancelPendingCallback()
    {
        if ( hideRunnable != null )
        {
            cancelCallback.removeCallbacks(hideRunnable);
        }
    }

    /**
     * Records P1 as the touched player before the shared detector handles the event. The
     * detector's result is returned, so the true from onDown keeps the gesture's later events
     * coming to this frame. The P2 to P4 listeners below differ only in the value stored.
     */
    View.OnTouchListener touchListenerP1 = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            selectedPlayer = "p1";
            return gestureDetector.onTouchEvent(ev);
        }
    };

    View.OnTouchListener touchListenerP2 = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            selectedPlayer = "p2";
            return gestureDetector.onTouchEvent(ev);
        }
    };

    View.OnTouchListener touchListenerP3 = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            selectedPlayer = "p3";
            return gestureDetector.onTouchEvent(ev);
        }
    };

    View.OnTouchListener touchListenerP4 = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            selectedPlayer = "p4";
            return gestureDetector.onTouchEvent(ev);
        }
    };

    /**
     * Opens the P1 panel and focuses its add button, but only when no player panel is open.
     * Repeated D-pad presses therefore never stack panels or take focus from one that is already
     * open.
     */
    private void showSelectorButtons(){

        if(buttonLayoutP1.getVisibility() == View.GONE && buttonLayoutP2.getVisibility() == View.GONE &&
                buttonLayoutP3.getVisibility() == View.GONE && buttonLayoutP4.getVisibility() == View.GONE){
            buttonLayoutP1.setVisibility(View.VISIBLE);
            addButtonP1.requestFocus();
        }

    }

    /**
     * Does nothing if the layout-type selector is already open. Otherwise it raises the selector
     * above the player frames, moves focus to its first button, hides every player panel and then
     * shows the selector.
     */
    final void showSelector(){

        if(selectorLayout.getVisibility() == View.GONE){
            selectorLayout.bringToFront();
            layoutType1Button.requestFocus();
            buttonLayoutP1.setVisibility(View.GONE);
            buttonLayoutP2.setVisibility(View.GONE);
            buttonLayoutP3.setVisibility(View.GONE);
            buttonLayoutP4.setVisibility(View.GONE);
            selectorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes the three layout-type buttons squares whose side is one sixth of the screen width, for
     * example 320 px at 1920 wide. The cast requires their parent to be a LinearLayout.
     */
    private void resizeLayoutTypeButtons(){
        // Layout Button 1
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutType1Button.getLayoutParams();
        params.height = screenWidth/6;
        params.width = screenWidth/6;
        layoutType1Button.setLayoutParams(params);

        // Layout Button 2
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) layoutType2Button.getLayoutParams();
        params2.height = screenWidth/6;
        params2.width = screenWidth/6;
        layoutType2Button.setLayoutParams(params2);

        // Layout Button 3
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) layoutType3Button.getLayoutParams();
        params3.height = screenWidth/6;
        params3.width = screenWidth/6;
        layoutType3Button.setLayoutParams(params3);
    }

    /**
     * Uses the same single-button dialog as the license warning, with the message built from
     * maxConnections, for example "Your Maximum connections limit is 2". Its button handler is
     * constructed with this activity and the dialog.
     */
    final void showMaxConnectionsDialog(){
        LayoutInflater inflater = LayoutInflater.from(context);
        final View dialogLayout = inflater.inflate(R.layout.xcip_dialog_single_btn, null);
        final AlertDialog confirmDialog = new AlertDialog.Builder(context).create();
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#4f000000")));
        confirmDialog.setView(dialogLayout);
        TextView textView = dialogLayout.findViewById(R.id.txt_title_xd);
        textView.setText("Your Maximum connections limit is " + maxConnections);
        Button yesButton = dialogLayout.findViewById(R.id.button_yes);
        yesButton.setText("OK");
        yesButton.setOnClickListener(new MaxConnectionsDialogListener(this, confirmDialog));
        confirmDialog.show();
    }

    private void setupPlayerP1(){
        // Each player is marked live before its listeners are attached, and the P2 to P4 setup
        // methods below repeat the same two steps.
        playerP1.setLive(true);
        // setPreparedListener returns the player, so the error listener is set on the same
        // instance.
        playerP1.setPreparedListener(new Player1PreparedListener(this)).setErrorListener(new Player1ErrorListener(this));
    }

    private void setupPlayerP2(){
        playerP2.setLive(true);
        playerP2.setPreparedListener(new Player2PreparedListener(this)).setErrorListener(new Player2ErrorListener(this));
    }

    private void setupPlayerP3(){
        playerP3.setLive(true);
        playerP3.setPreparedListener(new Player3PreparedListener(this)).setErrorListener(new Player3ErrorListener(this));
    }

    private void setupPlayerP4(){
        playerP4.setLive(true);
        playerP4.setPreparedListener(new Player4PreparedListener(this)).setErrorListener(new Player4ErrorListener(this));
    }

    /**
     * Starts the given URL on player 1, then reapplies scale type 1, the value set in onCreate,
     * after each play call. The other three playStream methods do the same for their own players.
     */
    public void playStreamP1(String streamUrl){
        Log.d("XCIPTV_TAG", "IJKPlayerPlayStream1" + streamUrl);
        playerP1.play(streamUrl);
        playerP1.setScaleType(1);
    }

    public void playStreamP2(String streamUrl){
        Log.d("XCIPTV_TAG", "IJKPlayerPlayStream2 " + streamUrl);
        playerP2.play(streamUrl);
        playerP2.setScaleType(1);
    }

    public void playStreamP3(String streamUrl){
        Log.d("XCIPTV_TAG", "IJKPlayerPlayStream3 " + streamUrl);
        playerP3.play(streamUrl);
        playerP3.setScaleType(1);
    }

    public void playStreamP4(String streamUrl){
        Log.d("XCIPTV_TAG", "IJKPlayerPlayStream4 " + streamUrl);
        playerP4.play(streamUrl);
        playerP4.setScaleType(1);
    }
}
