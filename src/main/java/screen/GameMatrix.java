/*
 * Reads the level file once into a table indexed by level number. For each level it then resets
 * GameScreen's level state, fills mainGameMatrix from the board, applies the keys in order, and
 * builds the customers. The board is filled before any key runs, so treasure, digger and saw see
 * the finished matrix. The customer count comes from the last fruit key.
 */
package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

import java.util.Arrays;

import controller.Assets;
import controller.ChainBreak;
import controller.CharectorProperties;
import controller.DiggerMove;
import controller.GemsCircleMove;
import controller.IceCream;
import spine.SpineAnimation;

/**
 * Loads one level from data/levels.txt into GameScreen's level statics. A line is
 * "n moves=N|time=S target=T [keys] board"; the board is 8 rows of 8 cells split by '/', written
 * to matrix rows 8-15 (rows 0-7 are the hidden spawn rows, all 98). Cell letters: . gem, b back
 * stone, B double back stone, s stone, h / S half / full stone on back stone, i / I half / full
 * ice, c / C single / double chain, x steel (the digger's path on digger levels), - hole. Keys:
 * gems=abcde (gemsIndex), fruit=c:n,... (customers), treasure=a,b[,t1,t2], score, bonus, match4,
 * digger, tree, saw=top,left,bottom,right, circle=r.c;... (2x3 rings, top-left cell),
 * icecream=r.c;... (hole cells holding an ice cream), powersoff. Rows and columns in keys are board
 * rows 0-7.
 */
public class GameMatrix {
	/**
	 * CELLS and CODES are parallel arrays: a letter's index in CELLS picks its code, so 'S' at
	 * index 5 gives 29. A letter missing from CELLS gives index -1, which throws an
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final String CELLS = ".bBshSiIcCx-";
	private static final int[] CODES = { 1, 11, 21, 9, 19, 29, 31, 41, 51, 61, 66, 99 };
	/**
	 * Holds levels 0 to 160 and is kept after the first load.
	 */
	private static String[] levels;

	public void levelMatrix(short level) {
		if (levels == null) {
			levels = new String[161];
			// Lines are split on newline only. trim drops any trailing carriage return, blank and
			// # lines are skipped, and the level number is the text before the first space.
			for (String line : Gdx.files.internal("data/levels.txt").readString().split("\n")) {
				line = line.trim();
				if (line.length() > 0 && !line.startsWith("#"))
					levels[Integer.parseInt(line.substring(0, line.indexOf(' ')))] = line;
			}
		}
		// Every setting is reset before parsing, so a key that is absent leaves the default: a
		// moves game, mode 0, and no special level.
		GameScreen.myGameType = GameScreen.Moves;
		GameScreen.myGameMode = 0;
		GameScreen.moves = GameScreen.myGameTime = Drawtext.targettime = 0;
		GameScreen.numberOfBackStones = GameScreen.noOfTreasure1 = GameScreen.noOfTreasure2 = 0;
		GameScreen.treasureIndex = new int[] { 0, 1 };
		GameScreen.gemsIndex = new int[] { 0, 1, 2, 3, 4 };
		GameScreen.treasureBorder.clear();
		GameScreen.gemsToBeCollected.clear();
		Arrays.fill(GameScreen.noOfFruite, 0);
		Arrays.fill(GameScreen.levelFruite, 0);
		Arrays.fill(GameScreen.tickSprite, false);
		GameScreen.BonusLevel = GameScreen.scoreInTime = GameScreen.Match4Level = GameScreen.PowersOff = false;
		GameScreen.DiggerMoveLevel = GameScreen.RandomTreeLevel = GameScreen.SawLevel = false;
		GameScreen.GemsCircleMoveLevel = GameScreen.IceCreamLevel = GameScreen.PotLevel = GameScreen.IceBreakLevel = false;
		GameScreen.treasureAvailable = false;
		GameScreen.gemsCircleMoves.clear();
		GameScreen.PutIceCream.clear();
		GameScreen.chainBreak = null;
		GemsCircleMove.RotateNow = false;
		ChainBreak.ArrayFilled = false;
		DiggerMove.CanLevelComplete = false;

		// Fields are split on runs of spaces. The last field is the board, so the keys are fields
		// 1 to length-2.
		String[] f = levels[level].split(" +");
		int[][] m = GameScreen.mainGameMatrix;
		String[] board = f[f.length - 1].split("/");
		for (int i = 0; i < 16; i++) {
			for (int j = 0; j < 8; j++) {
				// Rows 0-7 get Blank, and matrix row i takes board row i-8. Every code from 10 to
				// 65 counts as a back stone: b, B, h and S, but also i (31), I (41), c (51) and C
				// (61).
				m[i][j] = i < 8 ? GameScreen.Blank : CODES[CELLS.indexOf(board[i - 8].charAt(j))];
				if (m[i][j] >= 10 && m[i][j] <= 65)
					GameScreen.numberOfBackStones++;
			}
		}
		int customers = 0;
		for (int k = 1; k < f.length - 1; k++) {
			// The key is the text before '='. Its value is split on commas, semicolons, colons and
			// dots, so circle=2.3;4.1 gives 2,3,4,1, and a key without '=' gets one empty value.
			String key = f[k].split("=")[0];
			String[] v = f[k].substring(key.length() + (f[k].contains("=") ? 1 : 0)).split("[,;:.]");
			if (key.equals("moves")) {
				GameScreen.moves = Integer.parseInt(v[0]);
			} else if (key.equals("time")) {
				GameScreen.myGameType = GameScreen.Time;
				GameScreen.myGameTime = Drawtext.targettime = Integer.parseInt(v[0]);
			} else if (key.equals("target")) {
				GameScreen.targetScore = Integer.parseInt(v[0]);
			} else if (key.equals("gems")) {
				// Each of the five digits maps a gem slot to an image, so gems=20413 gives
				// {2,0,4,1,3}.
				for (int i = 0; i < 5; i++)
					GameScreen.gemsIndex[i] = v[0].charAt(i) - '0';
			} else if (key.equals("fruit")) {
				// Values come in pairs of fruit code and count, so fruit=3:10,1:8 makes two
				// customers, filled in order.
				customers = v.length / 2;
				for (int i = 0; i < customers; i++) {
					GameScreen.gemsToBeCollected.add(Integer.parseInt(v[2 * i]));
					GameScreen.noOfFruite[i] = Integer.parseInt(v[2 * i + 1]);
				}
			} else if (key.equals("treasure")) {
				GameScreen.myGameMode = GameScreen.Treasures;
				GameScreen.noOfTreasure1 = Integer.parseInt(v[0]);
				GameScreen.noOfTreasure2 = Integer.parseInt(v[1]);
				// Without the two optional image indexes, the defaults 0 and 1 set above stay.
				if (v.length > 3)
					GameScreen.treasureIndex = new int[] { Integer.parseInt(v[2]), Integer.parseInt(v[3]) };
				// For each column, walks from row 8 while cells equal Nothing or have codes under
				// 30 not ending in 9, and keeps the last non-Nothing cell. For example, codes 1,
				// 11, 9 stop at the 9, and the border is (9, j).
				for (int j = 0; j < 8; j++) {
					int last = -1;
					for (int i = 8; i < 16 && (m[i][j] == GameScreen.Nothing || m[i][j] < 30 && m[i][j] % 10 != 9); i++)
						if (m[i][j] != GameScreen.Nothing)
							last = i;
					if (last >= 0)
						GameScreen.treasureBorder.add(new Vect2(last, j));
				}
			} else if (key.equals("score") || key.equals("bonus")) {
				GameScreen.myGameMode = GameScreen.Matching;
				// Both keys make a matching game; the key chosen decides which flag is on.
				GameScreen.scoreInTime = key.equals("score");
				GameScreen.BonusLevel = key.equals("bonus");
				if (GameScreen.BonusLevel)
					GameScreen.SpecialTypeLevel(4);
			} else if (key.equals("match4")) {
				GameScreen.Match4Level = true;
			} else if (key.equals("powersoff")) {
				GameScreen.PowersOff = true;
			} else if (key.equals("tree")) {
				GameScreen.RandomTreeLevel = true;
				GameScreen.SpecialTypeLevel(3);
			} else if (key.equals("digger")) {
				GameScreen.DiggerMoveLevel = true;
				GameScreen.SpecialTypeLevel(2);
				// Builds the path from the steel (66) cells of the board already parsed.
				diggerPath(m);
			} else if (key.equals("circle")) {
				GameScreen.GemsCircleMoveLevel = true;
				// Values come as row and column pairs, with the row shifted by 8 into matrix rows;
				// an odd trailing value is ignored.
				for (int i = 0; i + 1 < v.length; i += 2)
					GameScreen.gemsCircleMoves.add(new GemsCircleMove(Integer.parseInt(v[i]) + 8, Integer.parseInt(v[i + 1])));
			} else if (key.equals("icecream")) {
				GameScreen.IceCreamLevel = true;
				for (int i = 0; i + 1 < v.length; i += 2)
					GameScreen.PutIceCream.add(new IceCream(Integer.parseInt(v[i]) + 8, Integer.parseInt(v[i + 1])));
			} else if (key.equals("saw")) {
				// Values are top, left, bottom, right, and the corners are listed (t,l), (b,l),
				// (b,r), (t,r) in that order.
				int t = Integer.parseInt(v[0]) + 8, l = Integer.parseInt(v[1]), b = Integer.parseInt(v[2]) + 8, r = Integer.parseInt(v[3]);
				GameScreen.SawLevel = true;
				GameScreen.corneraList.clear();
				GameScreen.corneraList.addAll(Arrays.asList(new Vector2(t, l), new Vector2(b, l), new Vector2(b, r), new Vector2(t, r)));
				// ChainBreak walks GameScreen.virtualMatrix in its constructor
				for (int i = 0; i < 16; i++)
					GameScreen.virtualMatrix[i] = m[i].clone();
				GameScreen.chainBreak = new ChainBreak(GameScreen.corneraList);
			}
		}
		// A level without fruit gets empty arrays here, not null.
		GameScreen.charectors = new SpineAnimation[customers];
		GameScreen.charProperties = new CharectorProperties[customers];
		for (int i = 0; i < customers; i++) {
			GameScreen.charectors[i] = new SpineAnimation(Assets.chef, "data/Spine_Animation/skeleton.json", 0.2f);
			// Customers stand at y 578 from x 175, 75 apart, or closer so the row spans at most
			// 240. Four customers, for example, stand 60 apart.
			GameScreen.charProperties[i] = new CharectorProperties(175 + i * Math.min(75, 240 / customers), 578);
		}
	}

	/**
	 * Orders the steel cells into the digger's path, starting from the end cell nearest the top
	 * left and following neighbours.
	 */
	private void diggerPath(int[][] m) {
		Vector2 cell = null;
		// The walk starts at the first steel cell in row-major order with at most one steel
		// neighbour. If every steel cell has two, no path is added.
		for (int i = 8; i < 16 && cell == null; i++)
			for (int j = 0; j < 8 && cell == null; j++)
				if (m[i][j] == 66 && steelAround(m, i, j) <= 1)
					cell = new Vector2(i, j);
		while (cell != null) {
			GameScreen.DiggerRowsCols.add(cell);
			Vector2 next = null;
			// Neighbours are tried at row+1, col+1, col-1, then row-1, and the first unused steel
			// cell is taken. A branch is followed one way only, and the walk ends when no
			// neighbour qualifies.
			for (int[] d : new int[][] { { 1, 0 }, { 0, 1 }, { 0, -1 }, { -1, 0 } }) {
				Vector2 n = new Vector2(cell.x + d[0], cell.y + d[1]);
				if (next == null && n.x >= 8 && n.x < 16 && n.y >= 0 && n.y < 8 && m[(int) n.x][(int) n.y] == 66
						&& !GameScreen.DiggerRowsCols.contains(n))
					next = n;
			}
			cell = next;
		}
	}

	private int steelAround(int[][] m, int i, int j) {
		// Only neighbours inside board rows 8-15 and columns 0-7 count, so a cell at an edge has
		// fewer possible steel neighbours.
		return (i > 8 && m[i - 1][j] == 66 ? 1 : 0) + (i < 15 && m[i + 1][j] == 66 ? 1 : 0)
				+ (j > 0 && m[i][j - 1] == 66 ? 1 : 0) + (j < 7 && m[i][j + 1] == 66 ? 1 : 0);
	}
}
