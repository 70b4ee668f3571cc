/*
 * Keeps every loaded asset in static members shared by all screens, with one AssetManager behind
 * them. The constructor must run first because it stores the manager; loadAll then only queues
 * paths, and getAll must wait until the manager has finished loading, since get on an unfinished
 * path fails. The same path strings serve as keys in both phases. The SOUNDS array, the sound
 * fields and the index assignments in getAll must stay in the same order.
 */
package controller;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader.BitmapFontParameter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Every image, font, sound and music the game uses after the loading screen. loadAll queues the
 * files on the AssetManager, getAll fills the static members once the manager has loaded them.
 * Images are atlas regions named like the members: data/game (board and HUD), data/menu (menu),
 * data/levelmap (level map, whose atlas is levelpage) and data/dialogs (banners and dialogs).
 */
public class Assets {

	/**
	 * Set only by the constructor, so it stays null until an Assets is made, and loadAll and
	 * getAll rely on that.
	 */
	private static AssetManager manager;

	/**
	 * Each path is both the load key in loadAll and the get key in getAll, so the two must stay
	 * identical.
	 */
	private static final String GAME = "data/game/game.atlas", MENU = "data/menu/menu.atlas",
			LEVEL = "data/levelmap/levelpage.atlas", DIALOGS = "data/dialogs/dialogs.atlas",
			CHEF = "data/Spine_Animation/skeleton.atlas";
	/**
	 * Each name becomes data/fonts/<name>.fnt in both loadAll and font().
	 */
	private static final String[] FONTS = { "font", "font1", "font2", "font3", "levelfont" };
	/**
	 * The order is the index order getAll uses: button_click is 0 and breaka is 20. Inserting a
	 * name shifts every later assignment, so this list and getAll must change together.
	 */
	private static final String[] SOUNDS = { "button_click", "connect_1", "connect_2", "connect_9_6", "rocket",
			"special", "swap", "falldown", "daoshu", "crosssound", "thunder", "count", "lowerTime", "win",
			"levelfailed", "star_award", "complete", "match", "expodetype", "effect", "breaka" };

	public static TextureAtlas gameatlas, menuAtlas, chef, levelpage;

	public static BitmapFont font, font1, font2, font3, levelfont;

	public static Sound button_click, connect_1, connect_2, connect_9_6, rocket, special, swap, falldown,
			daoshu, crosssound, thunder, count, lowerTime, win, levelfailed, star_award, complete, match,
			expodetype, effect, breaka;

	public static Music gameMusic, bird;

	/**
	 * map holds nine whole textures; homePixmap, patch and transPow hold 4, 2 and 5 indexed atlas
	 * frames.
	 */
	public static TextureRegion[] map, homePixmap, patch, transPow;

	// Game board and HUD (gameatlas)
	public static TextureRegion background, header, pause, play, b1, b2, backStone, blue, iceforstick, stone0,
			stone1, ice0, ice1, chain0, chain1, steel, candyCircle, ver, hor, magiccircle, ColorPower, tick,
			chamak0, chamak1, d, powerBase, coin, desk, juicer, juicercap, glass, FruitCloud, yes, cross,
			charector, clock, playdialog, CircularSaw, ray, hand;

	// Menu (menuAtlas)
	public static TextureRegion homebgPixmap, playPixmap, gamename, setting, settingbase, connect, aboutbg,
			transparent, leftarrow, rightarrow;

	// Level map (levelpage)
	public static TextureRegion lock, unlock, star, rate, defaultImage, dpborder, trans, orange1, orange2,
			orange3, orange4, waterleaf1, waterleaf2, waterleaf3, grapesleaf, whitecircle, transcircle, pole,
			pineappleleaf, tree, ministar;

	// Banners and dialogs
	public static TextureRegion lc0, lc1, lc2, lf0, lf1, lf2, finaltry, movesbonus, timebonus, nomore, alert1,
			goalalert, alert, fruits, umbrella, homes, next, invite, share, retry, outofmoves, outoftimeSprite,
			message, nothanks, OkButton, changepicture;

	/**
	 * Only stores the manager in the static field, so a second instance replaces the manager for
	 * every later call.
	 */
	public Assets(AssetManager manager) {
		Assets.manager = manager;
	}

	/** Queues every file; the manager loads them while the loading screen shows. */
	public static void loadAll() {
		// load only queues the file; nothing can be fetched until the manager reports it finished.
		manager.load(GAME, TextureAtlas.class);
		manager.load(MENU, TextureAtlas.class);
		manager.load(LEVEL, TextureAtlas.class);
		manager.load(DIALOGS, TextureAtlas.class);
		manager.load(CHEF, TextureAtlas.class);
		// Fonts are drawn scaled down to between 0.2 and 0.55, so they get mipmaps.
		BitmapFontParameter smooth = new BitmapFontParameter();
		// genMipMaps supplies the smaller levels that the MipMapLinearLinear min filter reads when
		// text is drawn at a fraction of its size.
		smooth.genMipMaps = true;
		smooth.minFilter = TextureFilter.MipMapLinearLinear;
		smooth.magFilter = TextureFilter.Linear;
		// One parameter object is shared by all five fonts.
		for (String name : FONTS)
			manager.load("data/fonts/" + name + ".fnt", BitmapFont.class, smooth);
		for (String name : SOUNDS)
			manager.load("data/sounds/" + name + ".ogg", Sound.class);
		manager.load("data/music/gameMusic.ogg", Music.class);
		manager.load("data/music/bird.ogg", Music.class);
		// map0.png to map8.png are loaded as plain textures, not atlas regions; the count of 9
		// must match the array in getAll.
		for (int i = 0; i < 9; i++)
			manager.load("data/levelmap/map" + i + ".png", Texture.class);
	}

	/** Fills the members from the loaded files. */
	public static void getAll() {
		// get by path returns the object the manager already loaded.
		gameatlas = manager.get(GAME);
		menuAtlas = manager.get(MENU);
		levelpage = manager.get(LEVEL);
		chef = manager.get(CHEF);
		// The dialogs atlas is held only in this local; its regions stay usable as long as the
		// manager keeps the atlas loaded.
		TextureAtlas dialogs = manager.get(DIALOGS);

		font = font("font");
		font1 = font("font1");
		font2 = font("font2");
		font3 = font("font3");
		levelfont = font("levelfont");

		// Read in SOUNDS order, so index i is the file queued at position i, and sounds[4] is
		// rocket.ogg.
		Sound[] sounds = new Sound[SOUNDS.length];
		for (int i = 0; i < sounds.length; i++)
			sounds[i] = manager.get("data/sounds/" + SOUNDS[i] + ".ogg");
		// Each index below must match the position of the same name in SOUNDS.
		button_click = sounds[0];
		connect_1 = sounds[1];
		connect_2 = sounds[2];
		connect_9_6 = sounds[3];
		rocket = sounds[4];
		special = sounds[5];
		swap = sounds[6];
		falldown = sounds[7];
		daoshu = sounds[8];
		crosssound = sounds[9];
		thunder = sounds[10];
		count = sounds[11];
		lowerTime = sounds[12];
		win = sounds[13];
		levelfailed = sounds[14];
		star_award = sounds[15];
		complete = sounds[16];
		match = sounds[17];
		expodetype = sounds[18];
		effect = sounds[19];
		breaka = sounds[20];
		gameMusic = manager.get("data/music/gameMusic.ogg");
		bird = manager.get("data/music/bird.ogg");

		// The length 9 matches the loop in loadAll that queued map0 to map8.
		map = new TextureRegion[9];
		for (int i = 0; i < map.length; i++) {
			Texture texture = manager.get("data/levelmap/map" + i + ".png");
			// The loader was given no filter parameter for these textures, so linear filtering is
			// set here after loading.
			texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			map[i] = new TextureRegion(texture);
		}
		// Takes the atlas regions named homePixmap with indexes 0 to 3, in index order.
		homePixmap = regions(menuAtlas, "homePixmap", 4);
		patch = regions(menuAtlas, "patch", 2);
		transPow = regions(gameatlas, "transPow", 5);

		// findRegion returns null for a name missing from the atlas, so a renamed image leaves its
		// member null with no error here.
		background = gameatlas.findRegion("background");
		header = gameatlas.findRegion("header");
		pause = gameatlas.findRegion("pause");
		play = gameatlas.findRegion("play");
		b1 = gameatlas.findRegion("b1");
		b2 = gameatlas.findRegion("b2");
		backStone = gameatlas.findRegion("backStone");
		blue = gameatlas.findRegion("blue");
		iceforstick = gameatlas.findRegion("iceforstick");
		stone0 = gameatlas.findRegion("stone0");
		stone1 = gameatlas.findRegion("stone1");
		ice0 = gameatlas.findRegion("ice0");
		ice1 = gameatlas.findRegion("ice1");
		chain0 = gameatlas.findRegion("chain0");
		chain1 = gameatlas.findRegion("chain1");
		steel = gameatlas.findRegion("steel");
		candyCircle = gameatlas.findRegion("candyCircle");
		ver = gameatlas.findRegion("ver");
		hor = gameatlas.findRegion("hor");
		magiccircle = gameatlas.findRegion("magiccircle");
		ColorPower = gameatlas.findRegion("ColorPower");
		tick = gameatlas.findRegion("tick");
		chamak0 = gameatlas.findRegion("chamak0");
		chamak1 = gameatlas.findRegion("chamak1");
		d = gameatlas.findRegion("d");
		powerBase = gameatlas.findRegion("powerBase");
		coin = gameatlas.findRegion("coin");
		desk = gameatlas.findRegion("desk");
		juicer = gameatlas.findRegion("juicer");
		juicercap = gameatlas.findRegion("juicercap");
		glass = gameatlas.findRegion("glass");
		FruitCloud = gameatlas.findRegion("FruitCloud");
		yes = gameatlas.findRegion("yes");
		cross = gameatlas.findRegion("cross");
		charector = gameatlas.findRegion("charector");
		clock = gameatlas.findRegion("clock");
		playdialog = gameatlas.findRegion("playdialog");
		CircularSaw = gameatlas.findRegion("CircularSaw");
		ray = gameatlas.findRegion("ray");
		hand = gameatlas.findRegion("hand");

		homebgPixmap = menuAtlas.findRegion("homebgPixmap");
		playPixmap = menuAtlas.findRegion("playPixmap");
		gamename = menuAtlas.findRegion("gamename");
		setting = menuAtlas.findRegion("setting");
		settingbase = menuAtlas.findRegion("settingbase");
		connect = menuAtlas.findRegion("connect");
		aboutbg = menuAtlas.findRegion("aboutbg");
		transparent = menuAtlas.findRegion("transparent");
		leftarrow = menuAtlas.findRegion("leftarrow");
		rightarrow = menuAtlas.findRegion("rightarrow");

		lock = levelpage.findRegion("lock");
		unlock = levelpage.findRegion("unlock");
		star = levelpage.findRegion("star");
		rate = levelpage.findRegion("rate");
		defaultImage = levelpage.findRegion("defaultImage");
		dpborder = levelpage.findRegion("dpborder");
		trans = levelpage.findRegion("trans");
		orange1 = levelpage.findRegion("orange1");
		orange2 = levelpage.findRegion("orange2");
		orange3 = levelpage.findRegion("orange3");
		orange4 = levelpage.findRegion("orange4");
		waterleaf1 = levelpage.findRegion("waterleaf1");
		waterleaf2 = levelpage.findRegion("waterleaf2");
		waterleaf3 = levelpage.findRegion("waterleaf3");
		grapesleaf = levelpage.findRegion("grapesleaf");
		whitecircle = levelpage.findRegion("whitecircle");
		transcircle = levelpage.findRegion("transcircle");
		pole = levelpage.findRegion("pole");
		pineappleleaf = levelpage.findRegion("pineappleleaf");
		tree = levelpage.findRegion("tree");
		ministar = levelpage.findRegion("ministar");

		lc0 = dialogs.findRegion("lc0");
		lc1 = dialogs.findRegion("lc1");
		lc2 = dialogs.findRegion("lc2");
		lf0 = dialogs.findRegion("lf0");
		lf1 = dialogs.findRegion("lf1");
		lf2 = dialogs.findRegion("lf2");
		finaltry = dialogs.findRegion("finaltry");
		movesbonus = dialogs.findRegion("movesbonus");
		timebonus = dialogs.findRegion("timebonus");
		nomore = dialogs.findRegion("nomore");
		alert1 = dialogs.findRegion("alert1");
		goalalert = dialogs.findRegion("goalalert");
		alert = dialogs.findRegion("alert");
		fruits = dialogs.findRegion("fruits");
		umbrella = dialogs.findRegion("umbrella");
		homes = dialogs.findRegion("homes");
		next = dialogs.findRegion("next");
		invite = dialogs.findRegion("invite");
		share = dialogs.findRegion("share");
		retry = dialogs.findRegion("retry");
		outofmoves = dialogs.findRegion("outofmoves");
		outoftimeSprite = dialogs.findRegion("outoftimeSprite");
		message = dialogs.findRegion("message");
		nothanks = dialogs.findRegion("nothanks");
		OkButton = dialogs.findRegion("OkButton");
		changepicture = dialogs.findRegion("changepicture");
	}

	/**
	 * Builds the path the same way loadAll does, so the key matches.
	 */
	private static BitmapFont font(String name) {
		return manager.get("data/fonts/" + name + ".fnt");
	}

	/**
	 * findRegion(name, i) matches only the region with that name and index i; a missing index
	 * leaves a null entry, and a count of 0 gives an empty array.
	 */
	private static TextureRegion[] regions(TextureAtlas atlas, String name, int count) {
		TextureRegion[] regions = new TextureRegion[count];
		for (int i = 0; i < count; i++)
			regions[i] = atlas.findRegion(name, i);
		return regions;
	}
}
