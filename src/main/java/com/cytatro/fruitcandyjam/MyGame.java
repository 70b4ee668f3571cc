/*
 * Runs the game's startup and holds shared progress in static fields: create builds the
 * camera-picture slots, loads saved progress, sound settings, picture paths and the
 * storage-permission flag from libGDX Preferences, installs GDXFacebook, signs in again if the
 * player connected before, then shows the Splash screen and saves. saveState persists the static
 * level, star, high-score and coin values. Facebook sign-in, invite and profile requests finish
 * later in callbacks that add coins and save. Ads, camera, confirmation and sharing go to the
 * platform's ExecuteNativesMethods handler, which only the one-argument constructor supplies.
 */
package com.cytatro.fruitcandyjam;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonValue;

import controller.MyBonusLevel;

import de.tomgrill.gdxfacebook.core.GDXFacebook;
import de.tomgrill.gdxfacebook.core.GDXFacebookCallback;
import de.tomgrill.gdxfacebook.core.GDXFacebookConfig;
import de.tomgrill.gdxfacebook.core.GDXFacebookError;
import de.tomgrill.gdxfacebook.core.GDXFacebookGameRequest;
import de.tomgrill.gdxfacebook.core.GDXFacebookGraphRequest;
import de.tomgrill.gdxfacebook.core.GDXFacebookSystem;
import de.tomgrill.gdxfacebook.core.GameRequestResult;
import de.tomgrill.gdxfacebook.core.JsonResult;
import de.tomgrill.gdxfacebook.core.SignInMode;
import de.tomgrill.gdxfacebook.core.SignInResult;

import screen.CameraCaptureScreen;
import screen.GameScreen;
import screen.Menu_Screen;

/**
 * MyGame is used to reate the all screen and maintain Data in all Screen
 */

public class MyGame extends Game {


    /**
     * Set true near the end of create, just before the Splash screen is set.
     */
    public static boolean FirstCreate;
    public SpriteBatch batch;
    /**
     * Static, so every static wrapper below uses it; create calls showAds through it, so it must
     * be assigned before create runs.
     */
    public static ExecuteNativesMethods requestHandler;
    public static int TempLevel = 0;
    public static int gameLevel = 1;

    public static boolean BackButtonPressed;
    /**
     * Evaluated once at class initialization (160 + 0 = 160), so the arrays below keep that size
     * even if TempLevel changes later.
     */
    public static int TotalLevel = 160 + TempLevel;
    /**
     * Indexed by level number minus 1: level 1 is entry 0, level 160 is entry 159.
     */
    public static int[] starArray = new int[TotalLevel];
    public static int[] highscoreArray = new int[TotalLevel];

    /**
     * Persisted under My_state4; once true, create signs in again and the first-login bonus in
     * createFacebookLogin is not granted again.
     */
    public static boolean OnceFacebookConnected;
    private static GDXFacebook facebook;
    /**
     * Filled only when the profile request started by getid succeeds; it stays unset until then.
     */
    public static String facebookUserId;
    /**
     * Reset to false on each create and set true only by the first successful sign-in.
     */
    public static boolean isLoginShare;
    /**
     * Kept the same length as CameraCaptureScreen.CameraPic so slot i holds the file path for
     * picture i.
     */
    public static String[] ImagePath;
    public static boolean visible;



    public MyGame(ExecuteNativesMethods requestHandler) {

        this.requestHandler = requestHandler;
    }

    public MyGame() {

    }

    @Override
    public void create() {
        // Order matters: CreatePicturesArray must size ImagePath before getImagePath and
        // getImageIfExist index it, and getState must load OnceFacebookConnected before the
        // sign-in check below.
        CreatePicturesArray();
        showAds(false);
        getState();
        getSound();
        getImagePath();
        getImageIfExist();
        getImageStorePermission();
        // Initialize GDXFacebook
        GDXFacebookConfig facebookConfig = new GDXFacebookConfig();
        // Set your facebook app id
        facebookConfig.APP_ID = "YOUR_FACEBOOK_APP_ID";
        // facebook must be installed before createFacebookLogin, which uses it.
        facebook = GDXFacebookSystem.install(facebookConfig);

        isLoginShare=false;
        if(OnceFacebookConnected) {
            // Mode 0 signs in again without any invite or share afterwards.
            createFacebookLogin(0);
        }

        FirstCreate = true;
        Tween.setWaypointsLimit(7);
        batch = new SpriteBatch();
        this.setScreen(new Splash(this));

        // Writes the loaded values straight back, including OnceFacebookConnected.
        saveState();


    }

    /**
     * All three arrays take CameraPic's length of 3 so they stay index-aligned; every slot starts
     * null until getImageIfExist loads a picture.
     */
    public void CreatePicturesArray() {

        CameraCaptureScreen.CameraPic=new Texture[3];
        ImagePath=new String[CameraCaptureScreen.CameraPic.length];
        CameraCaptureScreen.CameraPicRegion=new TextureRegion[CameraCaptureScreen.CameraPic.length];
        for(int i=0;i<CameraCaptureScreen.CameraPic.length;i++)
        {
            CameraCaptureScreen.CameraPic[i]=null;
            CameraCaptureScreen.CameraPicRegion[i]=null;
            ImagePath[i]=null;
        }
    }

    /**
     * A slot stays null when no path is stored or no file exists at the absolute path; otherwise
     * it gets a texture and a region covering the whole texture. saveImagePath stores a missing
     * path as the text "null", which arrives here as a non-null string and is filtered only by the
     * exists check.
     */
    public void getImageIfExist()
    {
        for(int i=0;i<ImagePath.length;i++) {
             if(ImagePath[i]!=null) {
                 if (Gdx.files.absolute(ImagePath[i]).exists()) {
                     CameraCaptureScreen.CameraPic[i] = new Texture(Gdx.files.absolute(ImagePath[i]));
                     CameraCaptureScreen.CameraPicRegion[i] = new TextureRegion(CameraCaptureScreen.CameraPic[i]);
                 }
             }
        }
    }

    /**
     * Requests read access with three permissions; on success starts the profile lookup, then acts
     * by mode: 1 sends an invite, 2 shares the current level and score, and 0 or any other value
     * does nothing more. Errors, failures and cancels are ignored.
     */
    public static void createFacebookLogin(final int mode) {
        Array<String> permissions = new Array<String>();
        permissions.add("email");
        permissions.add("public_profile");
        permissions.add("user_friends");

        // The callback reads its own call's mode, so a second call before the first finishes
        // does not change what the first one does.
        facebook.signIn(SignInMode.READ, permissions, new GDXFacebookCallback<SignInResult>() {
            @Override
            public void onSuccess(SignInResult result) {
                System.out.println("facebook Login successfully " + mode);
                System.out.println("facebook login  " + OnceFacebookConnected);
                getid();
                // The 100-levelcoin bonus is granted once because OnceFacebookConnected is set and
                // saved in the same step.
                if (OnceFacebookConnected == false) {
                    System.out.println("Final login................");
                    OnceFacebookConnected = true;
                    GameScreen.levelcoin += 100;
                    saveState();
                    isLoginShare=true;

                }

                if (mode != 0) {
                    if (mode == 1) {
                        facebookInviteFriends();
                        } else if (mode == 2) {
                           requestHandler.shareContent(true, GameScreen.levelno, GameScreen.levelScore);
                        }
                  }
            }

            @Override
            public void onError(GDXFacebookError error) {

            }

            @Override
            public void onFail(Throwable exception) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Each successful request adds 100 to levelcoin, sets the bonus-level reward flags when in a
     * bonus level, saves and calls GameScreen.ControlPowerActiveness; error, cancel and failure
     * only clear BonusLevelsCoins during a bonus level.
     */
    public static void facebookInviteFriends() {
        System.out.println("Friends inviting initiated");
        GDXFacebookGameRequest request = new GDXFacebookGameRequest();
        request.setMessage("Come on play Fruit Candy Bar with me!");
        facebook.showGameRequest(request, new GDXFacebookCallback<GameRequestResult>() {
            @Override
            public void onSuccess(GameRequestResult result) {
                System.out.println("Friends invited successfully");
                System.out.println(result.getRequestId());
                System.out.println(result.getRecipients());
                GameScreen.levelcoin += 100;

                if(GameScreen.BonusLevel){
                    MyBonusLevel.BonusLevelsCoins = true;
                    MyBonusLevel.RemoveDialog = true;
                }
                saveState();
                GameScreen.ControlPowerActiveness();



            }

            @Override
            public void onError(GDXFacebookError error) {
                if(GameScreen.BonusLevel){
                    MyBonusLevel.BonusLevelsCoins = false;
                }

            }

            @Override
            public void onCancel() {
                if(GameScreen.BonusLevel){
                    MyBonusLevel.BonusLevelsCoins = false;
                }


            }

            @Override
            public void onFail(Throwable exception) {
                if(GameScreen.BonusLevel){
                    MyBonusLevel.BonusLevelsCoins = false;
                }

            }
        });
    }

    /**
     * Asks the Graph API for the "me" node with the current access token; the answer arrives
     * asynchronously, so the caller continues before facebookUserId is set.
     */
    public static void getid() {
        GDXFacebookGraphRequest current = new GDXFacebookGraphRequest();
        current.setNode("me");
        current.useCurrentAccessToken();

        facebook.newGraphRequest(current, new GDXFacebookCallback<JsonResult>() {
            @Override
            public void onSuccess(JsonResult result) {
                JsonValue jsonValue = result.getJsonValue();

                // Stores the user's Facebook id in facebookUserId; the name is read but not kept.
                String id = jsonValue.getString("id");
                facebookUserId = id;
                System.out.println(id);
                String name = jsonValue.getString("name");
            }

            @Override
            public void onError(GDXFacebookError error) {

            }

            @Override
            public void onFail(Throwable exception) {

            }

            @Override
            public void onCancel() {

            }
        });
    }
    /**
     * These static wrappers forward to requestHandler and need it to be set.
     */
    public static void  showConfirmDialog()
    {
        requestHandler.confirm();
    }
    public static void  showAds(boolean visibility)
    {
        requestHandler.showAds(visibility);
    }

    public static void showFullScreenAds()
    {
            requestHandler.showInterstital();
    }

    public static void LoadFullScreenAds()
    {
        requestHandler.LoadInterstital();
    }

    /**
     * Each key is read only if present, so missing keys keep the current values (gameLevel starts
     * at 1). GameLevel is capped at TotalLevel: a stored 200 becomes min(200, 160) = 160. Stars,
     * high scores and levelcoin are stored as strings and parsed back with Integer.parseInt.
     */
    public static void getState()
    {
        Preferences prefs = Gdx.app.getPreferences("My_state");

        if(prefs.contains("GameLevel")) {
            gameLevel =Math.min(prefs.getInteger("GameLevel"), TotalLevel);
        }

        Preferences prefs1 = Gdx.app.getPreferences("My_state1");

        // Keys run from "sa0" to "sa159" in My_state1, one per level.
        for(int i = 0;i<TotalLevel;i++) {

            if(prefs1.contains("sa"+i)) {
            starArray[i] = Integer.parseInt(prefs1.getString("sa"+i,null));
            }
        }



        Preferences prefs2 = Gdx.app.getPreferences("My_state2");

        for(int i=0;i<TotalLevel;i++) {

            if(prefs2.contains("hs"+i)) {
            highscoreArray[i] = Integer.parseInt(prefs2.getString("hs"+i,null));
            }
        }
        Preferences prefs3 = Gdx.app.getPreferences("My_state3");


        if(prefs3.contains("lc")) {
        GameScreen.levelcoin = Integer.parseInt(prefs3.getString("lc",null));
        }

        Preferences prefs4 = Gdx.app.getPreferences("My_state4");
        if(prefs4.contains("OnceFacebookConnected")) {
        OnceFacebookConnected = prefs4.getBoolean("OnceFacebookConnected");
        }

    }



    /**
     * Sound and music go to separate preference files, each flushed right away so the value
     * survives a restart.
     */
    public static void saveSound()
    {

        Preferences prefs4 = Gdx.app.getPreferences("sound");
        prefs4.putBoolean("soundvalue",Menu_Screen.Sound);
        prefs4.flush();

        prefs4 = Gdx.app.getPreferences("music");
        prefs4.putBoolean("musicvalue",Menu_Screen.Music);
        prefs4.flush();

    }


    /**
     * If a setting was never saved, the Menu_Screen value is left as it is.
     */
    public static void getSound()
    {

        Preferences prefs4 = Gdx.app.getPreferences("sound");
        if(prefs4.contains("soundvalue")) {
         Menu_Screen.Sound = prefs4.getBoolean("soundvalue");
        }
        prefs4 = Gdx.app.getPreferences("music");
        if(prefs4.contains("musicvalue")) {
        Menu_Screen.Music = prefs4.getBoolean("musicvalue");
        }

    }



    /**
     * Each slot has its own preference file and key, both named "imagepath" plus the slot index,
     * for example "imagepath2".
     */
    public static void getImagePath()
    {
        for(int i=0;i< ImagePath.length;i++)
        {
       Preferences prefs5 = Gdx.app.getPreferences("imagepath"+i);
       if(prefs5.contains("imagepath"+i)) {
        ImagePath[i] =prefs5.getString("imagepath"+i);
       }
        }
    }
    public static void getImageStorePermission()
    {
        // Left unchanged when the player has never answered.
        Preferences prefs6 = Gdx.app.getPreferences("neveraskme");
        if(prefs6.contains("neveraskme")) {
            CameraCaptureScreen.neverAskmeAgain = prefs6.getBoolean("neveraskme");
        }
    }
    public static void openCamera()
    {
            requestHandler.openCamera();
    }

    /**
     * If the player has reached beyond the current level, every entry up to it is rewritten from
     * the arrays; otherwise only the current level is stored from the arrays and becomes the
     * saved GameLevel.
     */
    public static void saveState()
    {
        // Example: with gameLevel 5 and levelno 3, GameLevel stays 5 and sa0–sa2 and hs0–hs2 are
        // rewritten; with gameLevel 3 and levelno 3, the else branch saves GameLevel 3 and only
        // sa2 and hs2. A levelno of 0 here writes no entries.
        if(gameLevel>GameScreen.levelno)
        {
            Preferences prefs = Gdx.app.getPreferences("My_state");
            prefs.putInteger("GameLevel", gameLevel);


            Preferences prefs1 = Gdx.app.getPreferences("My_state1");

            for(int i = 0;i<=(GameScreen.levelno-1);i++) {
                prefs1.putString("sa"+i, String.valueOf(starArray[i]));
            }


            Preferences prefs2 = Gdx.app.getPreferences("My_state2");

            for(int i = 0;i<=(GameScreen.levelno-1);i++) {
                prefs2.putString("hs"+i, String.valueOf(highscoreArray[i]));
            }
            Preferences prefs3 = Gdx.app.getPreferences("My_state3");
            prefs3.putString("lc", String.valueOf(GameScreen.levelcoin));

            prefs.flush();
            prefs1.flush();
            prefs2.flush();
            prefs3.flush();

        }
        else
        {
            Preferences prefs = Gdx.app.getPreferences("My_state");
            // levelno must be between 1 and TotalLevel, since levelno - 1 indexes the arrays.
            prefs.putInteger("GameLevel", GameScreen.levelno);

            Preferences prefs1 = Gdx.app.getPreferences("My_state1");
            // Stored at levelno minus 1, so levels are numbered from 1.
            prefs1.putString("sa"+(GameScreen.levelno-1), String.valueOf(starArray[GameScreen.levelno-1]));



            Preferences prefs2 = Gdx.app.getPreferences("My_state2");
            prefs2.putString("hs"+(GameScreen.levelno-1), String.valueOf(highscoreArray[GameScreen.levelno-1]));


            Preferences prefs3 = Gdx.app.getPreferences("My_state3");
            prefs3.putString("lc", String.valueOf(GameScreen.levelcoin));

            prefs.flush();
            prefs1.flush();
            prefs2.flush();
            prefs3.flush();

        }

        // Runs after either branch, so the Facebook flag is saved on every call.
        Preferences prefs4 = Gdx.app.getPreferences("My_state4");
        prefs4.putBoolean("OnceFacebookConnected", OnceFacebookConnected);
        prefs4.flush();

    }
    /**
     * String.valueOf turns an empty slot into the text "null", which getImagePath later reads back
     * as a path.
     */
    public static void saveImagePath()
    {
        for(int i=0;i< ImagePath.length;i++)
        {
            Preferences prefs5 = Gdx.app.getPreferences("imagepath"+i);
            prefs5.putString("imagepath"+i,String.valueOf(ImagePath[i]));
            prefs5.flush();
        }
    }
    public static void saveImageStorePermission()
    {
        Preferences prefs6 = Gdx.app.getPreferences("neveraskme");
        prefs6.putBoolean("neveraskme", CameraCaptureScreen.neverAskmeAgain);
        prefs6.flush();
    }

}
