package screen;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.math.Vector2;

import controller.Assets;
import controller.FallAnimation;
import java.util.ArrayList;

public class GameScreen implements Screen {

    public static boolean canDetectTouch, canFinalTry = false;
    public static float matblockheight, borderH;
    private static ParticleEffectPool NewVertEffectPool, NewHorzEffectPool,
            BothVertEffectPool, BothHorzEffectPool;
    public static int leftGap1, noOfTreasure1 = 0, noOfTreasure2 = 0, levelTreasure1, levelTreasure2;
    public static boolean HorizontalShoot = false, VerticalShoot = false;
    public static boolean isMoveIndexMatrixSet = false;
    public static boolean canTypeChange = false;
    public static int countForColorGem = 0;
    private static ArrayList<Boolean> showChamk;
    private static ArrayList<ChamkShow> chamaktoshow;
    public static int[][] moveIndexMatrix;

    public static ArrayList<Bullet> colorGemsPosition; // for move color gems....
    public static ArrayList<Gems> gemsToBeDeleted;
    public static ArrayList<VerticalBullet> HorizontalBullet,// list of moving bullets
            VerticalBulletobject;
    public static ArrayList<ColorGem> colorGemSphere;
    public static ArrayList<TreasureMove> listOfPointsMove;
    public static ArrayList<ParticleEffect> bombpaticleEffectList;
    public static int[] gemsIndex;
    public static int rows, lowerRow, cols, virtualMatrix[][], gemsTypeMatrix[][], topGap;
    private ArrayList<FallAnimation> fallAnimations;
    private Bullet tempBullet;
    private ColorGem tempColorGem;
    public static final int ColorGem = 500;
    public static float advHeight;
    public static boolean GemsCircleMoveLevel = false;

    public void VerticalGemColumnBlast(int row, int col) { // blast verticaly...vertical gem...

        if (Menu_Screen.Sound == false) {
            Assets.match.stop();
            Assets.match.play();
        }

        if (NewVertEffectPool == null) {
            System.out.println("nulllllllllllllllll");
        }

        // The pools must be created before any blast; the check above only prints a message and
        // then obtain is still called.
        ParticleEffectPool.PooledEffect effect = NewVertEffectPool.obtain();
        // Screen y grows upward while the row index grows downward, hence rows - 1 - row. For
        // example, with 9 rows and 80-pixel blocks, row 0 sits 640 pixels above advHeight +
        // topGap.
        effect.setPosition(leftGap1 + col * matblockheight + borderH + 20, (rows - 1 - row) * matblockheight + advHeight + topGap + 20);
        effect.start();

        bombpaticleEffectList.add(effect);

        ParticleEffectPool.PooledEffect effect1 = BothVertEffectPool.obtain();
        effect1.setPosition(leftGap1 + col * matblockheight + borderH + 20, (rows - 1 - row) * matblockheight + advHeight + topGap + 20);
        effect1.start();
        bombpaticleEffectList.add(effect1);

        listOfPointsMove.add(new TreasureMove(new Vect2(leftGap1 + col * matblockheight + borderH ,
                (rows - 1 - row - lowerRow + 8) * matblockheight + advHeight + topGap),
                new Vect2(leftGap1 + col * matblockheight + borderH ,
                        (rows - 1 - row - lowerRow + 8 - 1) * matblockheight + advHeight + topGap),
                new Vect2(leftGap1 + col * matblockheight + borderH ,
                        (rows - 1 - row - lowerRow + 8 - 2) * matblockheight + advHeight + topGap),
                new Vect2(20, 750), 59, 0, col, row));
        // A gem already queued for deletion is flagged canDelete rather than added again, so each
        // cell appears in gemsToBeDeleted at most once.
        if (CheckGem(row, col) ) {
            System.out.println("firsttt iffffff");
            if (!CheckGemInDeletionList(row, col)) {
                gemsToBeDeleted.add
                        (new Gems(new Vect2(leftGap1 + col * matblockheight + borderH ,
                                (rows - 1 - row) * matblockheight + advHeight + topGap),
                                row, col, virtualMatrix[row][col], gemsTypeMatrix[row][col], true, false, false, 0, false, false));
            } else {
                System.out.println("elsseeeeeeeeeeee");
                gemsToBeDeleted.get(ReturnIndexOfGem(row, col)).canDelete = true; // this can simple delete
            }
            // Two bullets fly from the blasted cell, one each way along the column, with
            // directions 1 and 0. Their colour comes from the units digit of virtualMatrix, which
            // must be 1 or more to index gemsIndex.
            VerticalBulletobject.add(new VerticalBullet(this,
                    new Vect2(leftGap1 + col * matblockheight + borderH,
                            (rows - 1 - row) * matblockheight + advHeight + topGap),
                    new Vect2(leftGap1 + col * matblockheight + borderH ,
                            (rows - 1 - row + lowerRow) * matblockheight + advHeight + topGap),
                    row, col, 15, 1, gemsIndex[virtualMatrix[row][col] % 10 - 1]));
            VerticalBulletobject.add(new VerticalBullet(this,
                    new Vect2(leftGap1 + col * matblockheight + borderH ,
                            (rows - row) * matblockheight + advHeight + topGap),
                    new Vect2(leftGap1 + col * matblockheight + borderH ,
                            (rows - row - lowerRow) * matblockheight + advHeight + topGap),
                    row, col, 15, 0, gemsIndex[virtualMatrix[row][col] % 10 - 1]));

            VerticalGemColumnDeletion(col);
            VerticalShoot = true;
        }
    }

    public void HorizontalGemRowBlast(int row, int col) {


        if (Menu_Screen.Sound == false) {
            Assets.match.stop();
            Assets.match.play();
            System.out.println("match");
        }

        ParticleEffectPool.PooledEffect effect = BothHorzEffectPool.obtain();
        effect.setPosition(leftGap1 + col * matblockheight + borderH + 30, (rows - 1 - row) * matblockheight + advHeight + topGap + 20);
        effect.start();
        bombpaticleEffectList.add(effect);


        ParticleEffectPool.PooledEffect effect1 = NewHorzEffectPool.obtain();
        effect1.setPosition(leftGap1 + col * matblockheight + borderH + 30, (rows - 1 - row) * matblockheight + advHeight + topGap + 20);
        effect1.start();

        bombpaticleEffectList.add(effect1);


        // TreasureMove here is given row before col, while the vertical blast passes col before
        // row.
        listOfPointsMove.add(new TreasureMove(new Vect2(leftGap1 + col * matblockheight + borderH,
                (rows - 1 - row) * matblockheight + advHeight + topGap),
                new Vect2(leftGap1 + col * matblockheight + borderH ,
                        (rows - 1 - row - 1) * matblockheight + advHeight + topGap),
                new Vect2(leftGap1 + col * matblockheight + borderH ,
                        (rows - 1 - row - 2) * matblockheight + advHeight + topGap),
                new Vect2(20, 750), 59, 0, row, col));


        if (CheckGem(row, col) ) {
            if (!CheckGemInDeletionList(row, col)) {
                gemsToBeDeleted.add
                        (new Gems(new Vect2(leftGap1 + col * matblockheight + borderH ,
                                (rows - 1 - row) * matblockheight + advHeight + topGap),
                                row, col, virtualMatrix[row][col], gemsTypeMatrix[row][col], true, false, false, 0, false, false));
            } else {
                gemsToBeDeleted.get(ReturnIndexOfGem(row, col)).canDelete = true; // this can simple delete
            }

            // The left bullet aims one block past the left edge of the board, direction 3. The
            // right bullet aims beyond the row's right end, direction 2.
            HorizontalBullet.add(new VerticalBullet(this,
                    new Vect2(leftGap1 + col * matblockheight + borderH,
                            (rows - 1 - row) * matblockheight + advHeight + topGap),
                    new Vect2(-1 * matblockheight + leftGap1,
                            (rows - 1 - row) * matblockheight + advHeight + topGap),
                    row, col, 15, 3, gemsIndex[virtualMatrix[row][col] % 10 - 1]));
            HorizontalBullet.add(new VerticalBullet(this,
                    new Vect2(leftGap1 + col * matblockheight + borderH ,
                            (rows - 1 - row) * matblockheight + advHeight + topGap),
                    new Vect2(leftGap1 + (cols + 1) * matblockheight + col * matblockheight + borderH,
                            (rows - 1 - row) * matblockheight + advHeight + topGap),
                    row, col, 15, 2, gemsIndex[virtualMatrix[row][col] % 10 - 1]));
            HorizontalGemRowDeletion(row);
            HorizontalShoot = true;
        }
    }


    private void HorizontalGemRowDeletion(int row) {
        for (int j = 0; j < cols; j++) {
            // Skips cells that are 99, 98 or 66, treasures, and gems already queued, so a crossing
            // blast never adds the same cell twice.
            if (virtualMatrix[row][j] != 99 && virtualMatrix[row][j] != 98 && virtualMatrix[row][j]!= 66 &&
                    NotTreasure(gemsTypeMatrix[row][j]) &&
                    !CheckGemInDeletionList(row, j)) {

                gemsToBeDeleted.add
                        (new Gems(new Vect2(leftGap1 + j * matblockheight + borderH ,
                                (rows - 1 - row) * matblockheight + advHeight + topGap),
                                row, j, virtualMatrix[row][j], gemsTypeMatrix[row][j], false, false, false, 0, false, false));

                // checking chamk gem

                chamaktoshow.add(new ChamkShow(leftGap1+matblockheight+ j * matblockheight + borderH , (rows - 1 - row) * matblockheight + advHeight + topGap,
                        (int) (j * matblockheight), rows - 1 - row));

                showChamk.add(true);
            }

        }



    }

    private void ReArrangeMatrix() {

        // Scans from the bottom row upward so that cells below are settled before the gems above
        // them move.
        for (int i = rows - 1; i >= 0; i--) {
            for (int j = 0; j < cols; j++) {
                checkReaarange(i, j);
                moveIndexMatrix[i][j] = 0;
            }
        }
        // After refilling, a fresh match check decides what happens next. Three or more gems
        // queued for deletion start another clear round, and the move matrix is only rebuilt when
        // the board is stable.
        NewGemsCreation();
        CheckMatchForAllGems();
        if (gemsToBeDeleted.size() >= 3) {
            isMoveIndexMatrixSet = false;
        } else {
            SetMoveIndexMatrix();
            SetMoveIndexMatrixForDiagonal();
            isMoveIndexMatrixSet = true;
            if(GemsCircleMoveLevel){
            }
        }
    }


    private void checkReaarange(int i, int j) {

        // Only cells holding a real gem colour, 1 to 5 in the units digit, are moved; codes 0 and
        // -2 mean the cell stays put.
        if (moveIndexMatrix[i][j] != 0 && moveIndexMatrix[i][j] != -2 &&
                (virtualMatrix[i][j] % 10 == 1 || virtualMatrix[i][j] % 10 == 2 || virtualMatrix[i][j] % 10 == 3
                        || virtualMatrix[i][j] % 10 == 4 || virtualMatrix[i][j] % 10 == 5)) {
            checkFurterArrange(i, j);
        }
    }

    private void checkFurterArrange(int i, int j) {
        // Code 31 moves the gem one row down and one column right, and code 21 moves it one row
        // down and one column left. Both need j + 1 or j - 1 to stay inside the board.
        if (moveIndexMatrix[i][j] == 31) {
            if (virtualMatrix[i + 1][j + 1] == 98) {
                virtualMatrix[i + 1][j + 1] = virtualMatrix[i][j] % 10;
                gemsTypeMatrix[i + 1][j + 1] = gemsTypeMatrix[i][j];
            }else{
                if(checkBackStone(i+1, j+1)) {
                    virtualMatrix[i + 1][j + 1] = virtualMatrix[i][j] % 10 + virtualMatrix[i + 1][j + 1];
                    gemsTypeMatrix[i + 1][j + 1] = gemsTypeMatrix[i][j];
                }
            }

        } else if (moveIndexMatrix[i][j] == 21) {
            if (virtualMatrix[i + 1][j - 1] == 98) {
                virtualMatrix[i + 1][j - 1] = virtualMatrix[i][j] % 10 ;
                gemsTypeMatrix[i + 1][j - 1] = gemsTypeMatrix[i][j];
            }else{
                if(checkBackStone(i+1, j-1)) {
                    virtualMatrix[i + 1][j - 1] = virtualMatrix[i][j] % 10 + virtualMatrix[i + 1][j - 1];
                    gemsTypeMatrix[i + 1][j - 1] = gemsTypeMatrix[i][j];
                }
            }

        } else if (moveIndexMatrix[i][j] == 20) {
            if (virtualMatrix[i + 10][j] == 98) {
                virtualMatrix[i + 10][j] = virtualMatrix[i][j] % 10;
                gemsTypeMatrix[i + 10][j] = gemsTypeMatrix[i][j];
            }else{
                if(checkBackStone(i+10, j)) {
                    virtualMatrix[i + 10][j] = virtualMatrix[i][j] % 10 + virtualMatrix[i+10][j];
                    gemsTypeMatrix[i + 10][j] = gemsTypeMatrix[i][j];
                }
            }
        } else {
            // Falls straight down by moveIndexMatrix % 10 rows, so code 13 drops the gem three
            // rows, from i to i + 3. A target of 98 is empty and takes the bare gem colour.
            if (virtualMatrix[moveIndexMatrix[i][j] % 10 + i][j] == 98) {
                virtualMatrix[moveIndexMatrix[i][j] % 10 + i][j] = virtualMatrix[i][j] % 10 ;
                gemsTypeMatrix[moveIndexMatrix[i][j] % 10 + i][j] = gemsTypeMatrix[i][j];
            }
            else if(virtualMatrix[moveIndexMatrix[i][j] % 10 + i][j] != 1 &&
                    virtualMatrix[moveIndexMatrix[i][j] % 10 + i][j] != 2 &&
                    virtualMatrix[moveIndexMatrix[i][j] % 10 + i][j] != 3 &&
                    virtualMatrix[moveIndexMatrix[i][j] % 10 + i][j] != 4 &&
                    virtualMatrix[moveIndexMatrix[i][j] % 10 + i][j] != 5 ){
                if(checkBackStone(moveIndexMatrix[i][j] % 10 + i,j)){
                    virtualMatrix[moveIndexMatrix[i][j] % 10 + i][j] = virtualMatrix[i][j] % 10 +
                            virtualMatrix[moveIndexMatrix[i][j] % 10 + i][j];
                    gemsTypeMatrix[moveIndexMatrix[i][j] % 10 + i][j] = gemsTypeMatrix[i][j];
                }
            }
            // Only straight falls record a FallAnimation; diagonal moves 31 and 21 and move code
            // 20 add none.
            fallAnimations.add(new FallAnimation(new Vector2(moveIndexMatrix[i][j] % 10 + i, j)));
        }
        gemsTypeMatrix[i][j] = 100;
        if (virtualMatrix[i][j] < 10) {
            virtualMatrix[i][j] = 98;
        } else {
            virtualMatrix[i][j] = virtualMatrix[i][j] - virtualMatrix[i][j] % 10; // remove-from gem;
        }
    }

    /**
     * Bare background stones are the multiples of ten from 10 to 50 with no gem colour in the
     * units digit.
     */
    private boolean checkBackStone(int i, int j) {
        return (virtualMatrix[i][j]==10 || virtualMatrix[i][j]==20 ||
                virtualMatrix[i][j]==50 || virtualMatrix[i][j]==40 || virtualMatrix[i][j]==30);
    }

    /**
     * Any move code other than 0 or -2 means at least one gem still has to fall.
     */
    private boolean isChangeInMoveIndexMatrix() {
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                if (moveIndexMatrix[i][j] != 0 && moveIndexMatrix[i][j] != -2) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean AllTreasureFound() {
        return (noOfTreasure1 == levelTreasure1 && noOfTreasure2 == levelTreasure2);
    }

    /**
     * Queues the colour gem itself for deletion and then sends bullets to gems of the chosen
     * colour. Touch stays disabled until the gems are cleared.
     */
    public void ColorGemCode(int rowIndex, int colIndex, int color, boolean canTypeChange) {
        canDetectTouch = false;
        // The gem number packs the cell as row * 10 + col, so cell (3,4) becomes 34; this stays
        // unique only while cols is 10 or fewer.
        tempColorGem = new ColorGem(new Vect2(rowIndex, colIndex), color, rowIndex * 10 + colIndex);
        colorGemSphere.add(tempColorGem);
        if(!CheckGemInDeletionList(rowIndex, colIndex)) {
            gemsToBeDeleted.add(new Gems(new Vect2(leftGap1 + colIndex * matblockheight + borderH ,
                    (rows - 1 - rowIndex) * matblockheight + advHeight + topGap), rowIndex,
                    colIndex, virtualMatrix[rowIndex][colIndex], gemsTypeMatrix[rowIndex][colIndex], true, false, false, 0, false, false));
        }
        checkCode(rowIndex, colIndex, color);
    }


    private void checkCode(int rowIndex, int colIndex, int color) {
        // Searches only from lowerRow down, and skips the colour gem's own cell.
        for (int i = lowerRow; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                if (i != rowIndex || j != colIndex) {
                    // While canTypeChange is set, only plain gems of type 100 qualify, and at most
                    // five are taken through countForColorGem. That counter is never reset here,
                    // and these bullets are not added to colorGemsPosition.
                    if (canTypeChange) {
                        // Values below 26 with the units digit equal to color include gems sitting
                        // on background stones, such as 21 for colour 1 on stone 20.
                        if (virtualMatrix[i][j] % 10 == color &&
                                virtualMatrix[i][j] >= 1 && virtualMatrix[i][j] < 26 && gemsTypeMatrix[i][j] == 100 && !CheckGemInDeletionList(i, j) &&
                                (!AlreadyInColorGem(i, j))) {
                            if (countForColorGem >= 5) {
                                return;
                            }
                            tempBullet = createBullet(rowIndex, colIndex, color, i, j);
                            countForColorGem++;
                        }
                    } else {
                        if (virtualMatrix[i][j] % 10 == color &&
                                virtualMatrix[i][j] >= 1 && virtualMatrix[i][j] < 26 && NotTreasure(gemsTypeMatrix[i][j]) && gemsTypeMatrix[i][j] != 500 &&
                                !CheckGemInDeletionList(i, j) &&
                                (!AlreadyInColorGem(i, j))) {


                            tempBullet = createBullet(rowIndex, colIndex, color, i, j);
                            colorGemsPosition.add(tempBullet);

                        }
                    }
                }
            }
        }

    }

    /**
     * Bullets start and end at cell centres, half a block in from the corner used for other
     * effects. They need tempColorGem to be set first, so they depend on ColorGemCode running
     * before them.
     */
    private Bullet createBullet(int rowIndex, int colIndex, int color, int i, int j) {

        return new Bullet(
                new Vect2(leftGap1 + colIndex * matblockheight + borderH + matblockheight / 2,
                        (rows - 1 - rowIndex) * matblockheight + matblockheight / 2 + advHeight + topGap),
                new Vect2(leftGap1 + j * matblockheight + borderH + matblockheight / 2,
                        (rows - 1 - i) * matblockheight + matblockheight / 2 + advHeight + topGap), i, j, 15,
                gemsIndex[color - 1], tempColorGem.colorGemNumber, false);
    }

    /**
     * Only colorGemsPosition is searched, so targets chosen in type-change mode are not seen here.
     */
    private boolean AlreadyInColorGem(int row, int col) {

        for (int i = 0; i < colorGemsPosition.size(); i++) {
            if (row == colorGemsPosition.get(i).rowIndex && col == colorGemsPosition.get(i).colIndex) {
                return true;
            }

        }

        return false;
    }

    private boolean NotTreasure(int i) {
        return i != 700 && i!=800;
    }

    /**
     * Dispatches by special gem type: 400 clears a column, 300 clears a row, and 200 is a bomb. A
     * timer gem, 600, is ignored once canFinalTry is set.
     */
    private void SpecialGemsInMatchPattern(int row, int col) {

        if(gemsTypeMatrix[row][col]== 400){
            VerticalGemColumnBlast(row, col);
        }
        else if(gemsTypeMatrix[row][col]== 300){
            HorizontalGemRowBlast(row, col);
        }
        else if(gemsTypeMatrix[row][col]==200) { //bomb gem
            BombGemDeletion(row, col);
        }else if(gemsTypeMatrix[row][col]==600 && canFinalTry==false) { //timer gem

            TimerGemCode(row, col);
        }
    }
}
