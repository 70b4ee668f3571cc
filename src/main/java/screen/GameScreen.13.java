package screen;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import controller.Assets;
import controller.DiaLogAnimation;
import controller.HandleChar;
import java.util.ArrayList;
import java.util.Random;

public class GameScreen implements Screen {
    public static ArrayList<Bullet> colorGemsPosition;
    public static ArrayList<Gems> gemsToBeDeleted;
    public static ArrayList<TreasureMove> listOfMovingTreasure;
    public static ArrayList<Vect2> bonusGemsList;
    public static int[] gemsIndex;
    static Random ran;
    public static int levelno, rows, lowerRow, topGap;
    public static boolean backbuttonpress, islevelCompleted, isLevelFailed;
    public static int[][] virtualMatrix, gemsTypeMatrix;
    public static boolean[] isPowerActive;
    public static int levelcoin;
    public static boolean PowersOff;
    public static boolean isGoalScreen = false;
    public static int moves;
    public static int myGameType, timerOffset, myGameTime;
    public static boolean showMovesBonusText, showFinalTryText, noMoreMatchText;
    public int indogmurow, indogmucol, inplusmurow, inplusmucol, inshovelmurow, inshovelmucol;
    public boolean isshovelRealeased = false;
    private boolean istruckRealeased = false, iseggRealeased = false;
    public boolean isdogRealeased = false, isplusRealeased = false;
    private int intruckmurow, intruckmucol;
    private int powerAniFrame, powerAniFramecounter;
    public static boolean OutOfDialog, isLevelCompleteScreen,
            isLevelFailedScreen, inbb;
    private static boolean start;
    public static boolean canShoot = false;
    public static float borderH, screenW, screenH, matblockheight, advHeight;
    private Sprite FinalTry, MovesBonus, TimeBonus, NomoreMatch;
    public static int leftGap1;
    public static boolean canDetectTouch;
    private Bullet tempBullet;
    public static Music gsbgm;
    private Gems gems;
    private DiaLogAnimation diaLogAnimation;

    private void MovesOrTimeBonusCode() {
        if (myGameType == 1) {
            CreateList(moves);
        } else {
            if (myGameTime > 100) {
                timerOffset = 8;
            } else if (myGameTime > 50) {
                timerOffset = 5;
            } else if (myGameTime > 30) {
                timerOffset = 3;
            } else if (myGameTime > 15) {
                timerOffset = 2;
            } else {
                timerOffset = 1;
            }

            // The bonus count is the remaining time divided by timerOffset, so longer times give
            // proportionally fewer bonus gems; e.g. 60 seconds uses offset 5 and yields 12 gems,
            // 20 seconds uses offset 2 and yields 10.
            CreateList(myGameTime / timerOffset);
        }
        for (int i = 0; i < bonusGemsList.size(); i++) {
            Vect2 start = new Vect2(screenW * 0.49f, screenH * 0.94f);
            // Vect2.x holds the row and Vect2.y the column here. The screen y flips the row, since
            // row 0 is drawn at the top: (rows - 1 - row) blocks up from advHeight plus topGap,
            // then half a block is added to aim at the cell centre.
            Vect2 target = new Vect2(bonusGemsList.get(i).y * matblockheight + leftGap1 + borderH + (matblockheight / 2),
                    (rows - 1 - (bonusGemsList.get(i).x - 10)) * matblockheight + advHeight + topGap
                            + (matblockheight / 2));
            tempBullet = new Bullet(start, target, (int) (bonusGemsList.get(i).x),
                    (int) (bonusGemsList.get(i).y),
                    15, gemsIndex[(virtualMatrix[(int) (bonusGemsList.get(i).x)][(int) (bonusGemsList.get(i).y)] % 10) - 1],
                    (int) (bonusGemsList.get(i).y) + ((int) (bonusGemsList.get(i).x)) * 10, false);

            colorGemsPosition.add(tempBullet);
        }
        // Cleared after the bullets are queued so the next bonus round starts from an empty list
        // and AlreadyInBonusList sees no stale cells.
        bonusGemsList.clear();
    }

    /**
     * Picks distinct random cells until the requested count is reached. A rejected cell recurses
     * without decrementing, so if fewer than the requested number of cells pass CheckGem this
     * never ends, and a large count or many rejections deepen the call stack.
     */
    private void CreateList(int moves) {
        if (moves > 0) {
            // Rows are drawn from lowerRow up to 2*lowerRow-1, and columns from 0 to 7, so bonus
            // gems only land in that band of eight columns.
            int row = ran.nextInt(lowerRow) + (lowerRow);
            int col = ran.nextInt(8);
            if (CheckGem(row, col) && !AlreadyInBonusList(row, col)) {
                bonusGemsList.add(new Vect2(row, col));
                CreateList(moves - 1);
            } else {
                CreateList(moves);
            }
        }
    }

    /**
     * The parameters are named y and x but are compared with the stored x and y in that order, so
     * y is the row and x is the column, matching how bonusGemsList entries are built in
     * CreateList.
     */
    private boolean AlreadyInBonusList(int y, int x) {
        boolean flag = false;
        for (int i = 0; i < bonusGemsList.size(); i++) {
            if (y == bonusGemsList.get(i).x && x == bonusGemsList.get(i).y) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    private void DrawTextDialogue(SpriteBatch spriteBatch) {

        if (showFinalTryText) {
            diaLogAnimation.render(spriteBatch, FinalTry, 240 - FinalTry.getWidth() / 2, 340);

            ShowScreen();
        } else if (showMovesBonusText) {
            if (myGameType == 1) {
                diaLogAnimation.render(spriteBatch, MovesBonus, 240 - MovesBonus.getWidth() / 2, 340);
            } else {
                diaLogAnimation.render(spriteBatch, TimeBonus, 240 - TimeBonus.getWidth() / 2, 340);

            }
            ShowScreen();
        } else if (noMoreMatchText) {
            diaLogAnimation.render(spriteBatch, NomoreMatch, 240 - NomoreMatch.getWidth() / 2, 340);
            ShowScreen();
        }
    }

    /**
     * Dispatches a tap or shovel hit on one cell. The special type code in gemsTypeMatrix is
     * checked before the cell value in virtualMatrix, so a special gem always triggers its power
     * even if it also matches a fruit, ice or layered value.
     */
    private void PowerUseTypeCheck(int row, int col) {
        if (gemsTypeMatrix[row][col] == 200) {
            BombGemDeletion(row, col);
        } else if (gemsTypeMatrix[row][col] == 300) {
            HorizontalGemRowBlast(row, col);
        } else if (gemsTypeMatrix[row][col] == 400) {
            VerticalGemColumnBlast(row, col);
        } else if (gemsTypeMatrix[row][col] == 500) {
            ColorGemCode(row, col, virtualMatrix[row][col] % 10, false);
            canShoot = true;

        } else if (gemsTypeMatrix[row][col] == 600) {
            /* call timer gem */
            TimerGemCode(row, col);
            // 98 marks the cell as emptied; the off-screen placeholder added to gemsToBeDeleted
            // queues a refill without drawing a burst at any cell.
            virtualMatrix[row][col] = 98;
            gemsToBeDeleted.add(new Gems(new Vect2(-100.0f, -100.0f), 0, 0, 98, 0, true,
                    false, false, 1, false, false));

        } else if (FruitesToCollect(virtualMatrix[row][col])) {

            if (!Menu_Screen.Sound) {
                Assets.effect.stop();
                Assets.effect.play();
            }

            listOfMovingTreasure.add(new TreasureMove(
                    new Vect2((leftGap1 + (col * matblockheight) + borderH),
                            (rows - 1 - row) * matblockheight + advHeight + topGap),
                    new Vect2((leftGap1 + ((col - 1) * matblockheight) + borderH),
                            (rows - 1 - row - 2) * matblockheight + advHeight + topGap),
                    new Vect2((leftGap1 + ((col + 1) * matblockheight) + borderH),
                            (rows - 1 - row - 4) * matblockheight + advHeight + topGap),
                    new Vect2(getLeftFinalPosition(virtualMatrix[row][col] % 10) + 15,
                            765.0f),

                    virtualMatrix[row][col], 1, row, col));

            virtualMatrix[row][col] = 98;
            gemsToBeDeleted.add(new Gems(new Vect2(-100.0f, -100.0f), 0, 0, 98, 0, true,
                    false, false, 1, false, false));
        } else if ((virtualMatrix[row][col] % 10) == 9) {
            gems.BurstIceStone(row, col);
            gemsToBeDeleted.add(new Gems(new Vect2(-100.0f, -100.0f), 0, 0, 98, 0, true,
                    false, false, 1, false, false));
        } else if ((virtualMatrix[row][col] / 10) == 3) {
            if (!Menu_Screen.Sound) {
                Assets.breaka.stop();
                Assets.breaka.play();
            }
            virtualMatrix[row][col] = virtualMatrix[row][col] - 20;
            for (int i = 0; i < 5; i++) {
            }
            canDetectTouch = true;
        } else {
            if (!Menu_Screen.Sound) {
                Assets.connect_1.stop();
                Assets.connect_1.play();
            }
            gemsToBeDeleted.add(
                    new Gems(
                            new Vect2((leftGap1 + (col * matblockheight) + borderH),
                                    (rows - 1 - row) * matblockheight + advHeight + topGap),
                            row, col, virtualMatrix[row][col], 1, true, false, false, 0, false, false));
        }
    }

    /**
     * Each power animation advances one frame per call (modulo 1 is always zero). On the last
     * frame it clears its flag, applies the effect, deducts its coin cost clamped at zero,
     * recomputes which powers are affordable, and parks its cell at -100 so a stale cell cannot be
     * reused.
     */
    private void drawDog(SpriteBatch spriteBatch) {
        float left = leftGap1 + (indogmucol * matblockheight) + borderH
                - 29 + (matblockheight / 2);

        float top = (rows - 1 - indogmurow) * matblockheight
                + advHeight + topGap - 29 + matblockheight / 2;

        drawImageFromLinearSheetwh(spriteBatch, "vss", powerAniFrame,
                (int) left, (int) top - 317 + 29, 57,
                634);

        powerAniFramecounter += 1;
        if (powerAniFramecounter % 1 == 0) {
            powerAniFrame += 1;
            if (powerAniFrame >= 6) {
                isdogRealeased = false;
                isPowerActive[3] = false;
                VerticalGemColumnBlast(indogmurow, indogmucol);
                powerAniFrame = 0;
                levelcoin -= 400;
                if (levelcoin < 0) {
                    levelcoin = 0;
                }
                ActivatePower();
                indogmurow = -100;
                indogmucol = -100;
            }
        }
    }

    private void drawPlus(SpriteBatch spriteBatch) {
        float left = leftGap1 + (inplusmucol * matblockheight) + borderH
                - 32 + (matblockheight / 2);

        float top = (rows - 1 - inplusmurow) * matblockheight
                + advHeight + topGap - 32 + matblockheight / 2;

        // The same vertical sheet is rotated 90 degrees about its origin, so it is moved right by
        // 317 + 29 to lie across the row instead of down the column.
        drawImageFromLinearSheetwhr90(spriteBatch, "vss", powerAniFrame,
                (int) left + 317 + 29, (int) top, 57,
                634);

        powerAniFramecounter += 1;
        if (powerAniFramecounter % 1 == 0) {
            powerAniFrame += 1;
            if (powerAniFrame >= 7) {
                isplusRealeased = false;
                isPowerActive[2] = false;
                HorizontalGemRowBlast(inplusmurow, inplusmucol);
                powerAniFrame = 0;
                levelcoin -= 300;
                if (levelcoin < 0) {
                    levelcoin = 0;
                }
                ActivatePower();
                inplusmurow = -100;
                inplusmucol = -100;
            }
        }
    }

    private void drawTruck(SpriteBatch spriteBatch) {
        float left = leftGap1 + (intruckmucol * matblockheight) + borderH
                + matblockheight;

        float top = (rows - 1 - intruckmurow) * matblockheight
                + advHeight + topGap + matblockheight / 2;

        drawImageFromLinearSheetindex(spriteBatch, "blast", 1, powerAniFrame,
                (int) left - 104, (int) top - 104, 165);

        powerAniFramecounter += 1;
        // The truck and shovel step every fifth call, so their animations last five times as many
        // frames as the dog and plus.
        if (powerAniFramecounter % 5 == 0) {
            powerAniFrame += 1;
            if (powerAniFrame >= 5) {
                istruckRealeased = false;
                isPowerActive[1] = false;
                BombGemDeletion(intruckmurow, intruckmucol);
                powerAniFrame = 0;
                levelcoin -= 200;
                if (levelcoin < 0) {
                    levelcoin = 0;
                }
                ActivatePower();
                intruckmurow = -100;
                intruckmucol = -100;
            }
        }
    }

    private void drawShovel(SpriteBatch spriteBatch) {
        float left = leftGap1 + (inshovelmucol * matblockheight) + borderH;

        float top = (rows - 1 - inshovelmurow) * matblockheight
                + advHeight + topGap;

        drawImageFromLinearSheetindex(spriteBatch, "chamak", 1, 0, (int) left,
                (int) top, 64);

        drawImageFromLinearSheetwh(spriteBatch, "hs", powerAniFrame, (int) left,
                (int) top, 69, 60);

        powerAniFramecounter += 1;
        if (powerAniFramecounter % 5 == 0) {
            powerAniFrame += 1;
            if (powerAniFrame >= 4) {
                isshovelRealeased = false;

                PowerUseTypeCheck(inshovelmurow, inshovelmucol);

                powerAniFrame = 0;
                isPowerActive[0] = false;
                levelcoin -= 100;
                if (levelcoin < 0) {
                    levelcoin = 0;
                }
                ActivatePower();
                inshovelmurow = -100;
                inshovelmucol = -100;

            }
        }
    }

    /**
     * Power j costs (j + 1) * 100 coins, e.g. 250 coins enables powers 0 and 1 only. PowersOff
     * disables all of them. The sound plays for every affordable power on each call, but only once
     * start is set.
     */
    public static void ActivatePower() {
        for (int j = 0; j < 5; j++) {
            if (PowersOff || levelcoin < (100 + j * 100)) {
                isPowerActive[j] = false;
            } else {
                if (!isPowerActive[j]) {
                    isPowerActive[j] = true;
                }
                if (!Menu_Screen.Sound && start) {
                    Assets.special.stop();
                    Assets.special.play();
                }
            }
        }
    }

    private void drawEgg(SpriteBatch spriteBatch) {
        drawImageFromLinearSheet(spriteBatch, "icebreak", powerAniFrame, 380,
                660, 82);

        powerAniFramecounter += 1;
        if (powerAniFramecounter % 10 == 0) {
            powerAniFrame += 1;
            if (powerAniFrame >= 5) {
                iseggRealeased = false;
                moves += 10;
                powerAniFrame = 0;
                // The egg shares slot 0 and the 100-coin price with the shovel, and grants 10
                // extra moves instead of clearing cells.
                isPowerActive[0] = false;
                levelcoin -= 100;
                if (levelcoin < 0) {
                    levelcoin = 0;
                }
                ActivatePower();
                canDetectTouch = true;

            }
        }
    }

    /* Draw image from sprite sheet */
    private void drawImageFromLinearSheetwhr90(SpriteBatch sB, String imageName,
            int frameNum, int xAxis, int yAxis, int wt, int ht) {
        // Frames sit side by side in the atlas region, so frame n begins n * width pixels to the
        // right of the region's own x.
        sB.draw(Assets.gameatlas.findRegion(imageName).getTexture(), xAxis, yAxis,
                0, 0,
                wt, ht,
                1, 1, 90,
                frameNum * wt + Assets.gameatlas.findRegion(imageName).getRegionX(), Assets.gameatlas.findRegion(imageName).getRegionY(),
                wt, ht, false, false);
    }

    private void drawImageFromLinearSheetwh(SpriteBatch sB, String imageName,
            int frameNum, int xAxis, int yAxis, int wt, int ht) {
        sB.draw(Assets.gameatlas.findRegion(imageName).getTexture(), xAxis, yAxis,
                frameNum * wt + Assets.gameatlas.findRegion(imageName).getRegionX(), Assets.gameatlas.findRegion(imageName).getRegionY(),
                wt, ht);
    }

    /* Draw image from sprite sheet */
    public void drawImageFromLinearSheet(SpriteBatch sB, String imageName,
            int frameNum, int xAxis, int yAxis, int wh) {
        sB.draw(Assets.gameatlas.findRegion(imageName).getTexture(), xAxis, yAxis,
                frameNum * wh + Assets.gameatlas.findRegion(imageName).getRegionX(), Assets.gameatlas.findRegion(imageName).getRegionY(),
                wh, wh);
    }

    /* Draw image from sprite sheet */
    private void drawImageFromLinearSheetindex(SpriteBatch sB, String imageName,
            int index, int frameNum, int xAxis, int yAxis, int wh) {
        sB.draw(Assets.gameatlas.findRegion(imageName, index).getTexture(), xAxis, yAxis,
                frameNum * wh + Assets.gameatlas.findRegion(imageName, index).getRegionX(),
                Assets.gameatlas.findRegion(imageName, index).getRegionY(), wh, wh);
    }

    public static TextureRegion gettextureregion(TextureRegion tr, int index) {
        // Cuts the index-th square of side matblockheight from a horizontal strip; the float is
        // truncated to int, so a fractional block height loses its fraction.
        TextureRegion region = new TextureRegion(tr, (int) (matblockheight * index), 0, (int) matblockheight,
                (int) matblockheight);

        return region;

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {
        // Only an active round that the character has finished entering is auto-paused on losing
        // focus; the pause time is recorded in whole seconds so resume can measure the gap.
        if (!backbuttonpress && !islevelCompleted && !isLevelFailed &&
                !isGoalScreen && !isLevelCompleteScreen && !isLevelFailedScreen && !OutOfDialog) {
            if (HandleChar.AllReached) {
                inbb = true;

                backbuttonpress = true;
                Drawtext.apausetime = System.currentTimeMillis() / 1000;
            }
        }
        canDetectTouch = false;

    }

    @Override
    public void resume() {
        Drawtext.apauseendtime = System.currentTimeMillis() / 1000;
        // The gap is measured in whole seconds, so it can be off by up to one second.
        Drawtext.activitygap = Drawtext.apauseendtime - Drawtext.apausetime;
        Drawtext.activitypause = false;

    }

    @Override
    public void dispose() {
        gsbgm.dispose();

    }

    public static void nextLevel() {
        levelno++;
        gameLevel();
    }

}
