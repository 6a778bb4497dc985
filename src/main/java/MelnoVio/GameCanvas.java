/*
 * Runs one screen of a MIDP game: it loads and scales every image once, keeps the player, a
 * control sprite, an arrow and a row of balls, and draws whichever screen CurrentScreen names. The
 * constructor measures the display, builds ArrowClass and FullScreenAd, loads images and creates
 * the balls. SetIninitalValues must then run to place the sprites, reset the balls and start a 50
 * ms GameAnimation timer. Key and pointer input set the shared Left and Right flags, move
 * selectedMenu between the top strip, the play area and the bottom strip, fire the arrow or open
 * URLs, while static flags such as ready, beginGame, adds and gameOverImage decide which overlays
 * paint shows.
 */
package MelnoVio;

import GameObjects.ArrowClass;
import GameObjects.SmallBallClassRight;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Screen size is read once in the constructor, and every later layout value is derived from
 * screenW and screenH.
 */
public class GameCanvas extends Canvas {

    Timer AnimationTimer;
    /**
     * Captured in the constructor and never updated; sizeChanged compares new sizes against these
     * two values.
     */
    int screenH; // used to get screen height
    int screenW; // used to get screen width
    /**
     * 5 on screens under 240 pixels tall, otherwise 0; it shifts the top and bottom 30-pixel bands
     * and the sprite rows.
     */
    public int AdsHeightAdjustment;
   
    /**
     * Runs from selectedMenuMinValue to selectedMenuMaxValue; 0 is the top strip, MaxMenuItem is
     * the play area and MaxMenuItem + 1 is the bottom strip.
     */
    public int selectedMenu;
    public int MaxMenuItem;
    /**
     * False while the canvas size differs from the size captured at construction; paint then shows
     * only the orientation message and input is ignored.
     */
    public static boolean Screen_Size = false;
    public static boolean beginGame = false;
    public static boolean gameOverImage = false;
    public static  boolean adds = false;
    public static boolean ready = false;
    
    ApplicationMidlet appMidlet;
    /**
     * Set by key or pointer presses and cleared by any release, so they hold only while the input
     * is held.
     */
    boolean Left = false;
    boolean Right = false;

    Image Background;     
    Image back;
    public int selectedMenuMaxValue;
    public int selectedMenuMinValue;
  
    /**
     * Holds one of Gscreen, FsaScreen or RScreen and selects the branch taken in paint, keyPressed
     * and pointerPressed.
     */
    public static int CurrentScreen = 1;
   
    public static int ballDownSpeed = 1;
    public static int collisionBallSpeed = 3;
    
    int FrameNumber = 0;
    int count;
    
  
    public static int Gscreen =1;
     public static int FsaScreen = 2;
    public static int RScreen = 3;
    FullScreenAd Fsa;
    RMSCounter rms_counter = new RMSCounter();
     /**
      * Index 0 enables the top strip and index 1 enables the bottom strip as menu positions; see
      * selectedMenuMinMaxValue.
      */
     boolean[] isAsdOn = {true,true};
    Image Player;
    Image Ready;
    Image gameover;
    Image LevelChanger;
    Image LifeMinu;
    Image  Control;
    Sprite Player_Sprite;
    Sprite Control_sprite; 
    int playerX;
    int playerY;
    int TempX;
    int Tempy;
    /**
     * Column and row counts of the player sheet; LoadImage rounds the sheet size to multiples of
     * these.
     */
    int MaxCol_man = 4;
    int MaxRow_man = 3;
    /**
     * Shorter and longer screen sides, so sprite sizes come out the same in either orientation.
     */
    int TempscreenW;
    int TempscreeenH;
    
    /**
     * Length of BallRight; reset and ShowMenu loop up to this count, so it must not exceed the
     * array built in generateObjects.
     */
    int MaxBalls = 5;
    int IndexBall = 0;
    ArrowClass ArrowClass;
    SmallBallClassRight BallRight[];
    public int MAXscore ;
    public int score ;
    public int counter = 0;
   
    public int level;
    public int lifes =0;
    public int controlX ;
    public int controlY ;
    public Font GameScreenFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    
    public boolean LevelChange = false;
    public boolean LifeMinus = false;
    
    private Image pause;
    public boolean gameOver = false;
   

    public GameCanvas(ApplicationMidlet appMidlet) {
        setFullScreenMode(true);
       
        this.appMidlet = appMidlet;
        Screen_Size = true;
        screenH = getHeight();
        screenW = getWidth();
        // For example, a height of 220 gives an adjustment of 5 and a height of 320 gives 0.
        if (screenH < 240) {
            AdsHeightAdjustment = 5;
        } else {
            AdsHeightAdjustment = 0;
        }


        if (screenW < screenH) {
            TempscreenW = screenW;
            TempscreeenH = screenH;

        } else {
            TempscreenW = screenH;
            TempscreeenH = screenW;
        }
       
        
        
        // ArrowClass and Fsa must exist before LoadImage, because LoadImage ends by calling their
        // own image loaders.
        ArrowClass = new ArrowClass(this);
      
        Fsa = new FullScreenAd(appMidlet);
        LoadImage();
        generateObjects();

    }
    
    /**
     * Starts or restarts a game. It relies on Player_Sprite and Control_sprite from LoadImage.
     * With screenH 320, ballDownSpeed becomes (int)1.54 = 1 and collisionBallSpeed becomes
     * (int)3.08 = 3.
     */
    public void SetIninitalValues()
    {
        selectedMenu = 1;
        MaxMenuItem = 1;
        CurrentScreen = Gscreen;
        // Centres the control horizontally and puts its bottom edge at the top of the lower
        // 30-pixel band.
        controlX = screenW/2 - Control_sprite.getWidth()/2;
        controlY = (screenH - 30 + AdsHeightAdjustment)-Control_sprite.getHeight();
        ballDownSpeed = (int)(screenH * 0.004807692308);
        collisionBallSpeed = (int)(screenH * 0.00961538461539);
        MaxBalls = 5;
        adds = false;
        beginGame = false;
        
        count = 0;
        level = 1;
        score = 0;
        LevelChange = false;
        LifeMinus = false;
        // The player starts at the right edge, fully on screen.
        playerX = screenW - Player_Sprite.getWidth();
        Left = false;
        ArrowClass.StartTimer();
        Right = false;
        FrameNumber = 8;
        playerY = (screenH - 30 + AdsHeightAdjustment) - Player_Sprite.getHeight();
        selectedMenuMinMaxValue();
        ArrowClass.setInitials();
        // startTimer does nothing if a timer is already running, so calling this again does not
        // add a second timer.
        startTimer();
        IndexBall = 0;
        reset();
        counter = 0;
        // The game opens with the Ready overlay; key and pointer moves are refused while ready is
        // true.
        ready = true;
        lifes = 5;
        gameOver = false;
        gameOverImage = false;
    }
   
    
/**
 * Restarts the balls, arrow and player position after a lost life, but keeps score, level and
 * lifes.
 */
void resetValue()
    {
        reset();
        count = 0;
        LifeMinus = false;
        ArrowClass.setInitials();
        playerX = screenW - Player_Sprite.getWidth();

    }
    
     /**
      * Creates one ball per slot; the balls are shared with reset, drawBalls, moveBalls and
      * ShowMenu through BallRight.
      */
     void generateObjects() {

        BallRight = new SmallBallClassRight[MaxBalls];
        for (int i = 0; i < MaxBalls; i++) {
            BallRight[i] = new SmallBallClassRight(this);
        }
    }
     
     /**
      * With MaxMenuItem 1 and both entries true, the range is 0 to 2; with both false it narrows
      * to 1 to 1, so only the play area can be selected.
      */
     void selectedMenuMinMaxValue() {

            if (isAsdOn[0]) {
                selectedMenuMinValue = 0;
            } else {
                selectedMenuMinValue = 1;
            }
            if (isAsdOn[1]) {
                selectedMenuMaxValue = MaxMenuItem + 1;
            } else {
                selectedMenuMaxValue = MaxMenuItem;
            }

           
        }

     /**
      * Only the ball at IndexBall is drawn, not the whole array.
      */
     void drawBalls(Graphics g) {
        BallRight[IndexBall].DrawBalls(g);
    }
     
    void reset() {
        
        
        for (int i = 0; i < MaxBalls; i++) {

            // re-roll each ball until it shares neither X nor Y with the previous one
            do {
                // Ball 0 is accepted on its first roll; every later ball is re-rolled until both
                // its BallX and its BallY differ from the ball before it.
                BallRight[i].setIntials();
            } while (!(i == 0 || 
                    ((BallRight[i].BallX != BallRight[i -1].BallX) && (BallRight[i].BallY != BallRight[i - 1].BallY) ) ));
        }
    }

    
     void moveBalls() {
         // Starts the timer of the current ball only.
         BallRight[IndexBall].StartTimer();
        
     }
     
     protected void hideNotify() {
        // Leaving the screen clears adds, which, with ready false, brings back the pause overlay
        // on return.
        adds = false;
        super.hideNotify();

    }

    protected void sizeChanged(int w, int h) {
        // True only when the new size equals the size captured in the constructor, so rotating
        // back restores normal painting.
        Screen_Size = (w == screenW && h == screenH);
    }

    protected void showNotify() {
        
        super.showNotify();
    }

    void LoadImage() { //loads all images required

        try {

            // Each image is scaled to a fraction of the current width and height; the overlay
            // images all share the same box.
            Background = LoadingCanvas.scaleImage(Image.createImage("/res/item/game_background.png"), screenW, screenH);
           back = LoadingCanvas.scaleImage(Image.createImage("/res/back.png"), (int) (screenW * 0.20833333333333337), (int) (screenH * 0.09375));

           Ready = LoadingCanvas.scaleImage(Image.createImage("/res/item/ready.png"), (int) (screenW * 0.8333333333333334), (int) (screenH * 0.3125));
           pause = LoadingCanvas.scaleImage(Image.createImage("/res/item/pause.png"), (int) (screenW * 0.8333333333333334), (int) (screenH * 0.3125));
           gameover =  LoadingCanvas.scaleImage(Image.createImage("/res/item/gameover.png"), (int) (screenW * 0.8333333333333334), (int) (screenH * 0.3125));
           LevelChanger = LoadingCanvas.scaleImage(Image.createImage("/res/item/levelchange.png"), (int) (screenW * 0.8333333333333334), (int) (screenH * 0.3125));
            LifeMinu = LoadingCanvas.scaleImage(Image.createImage("/res/item/lifeminus.png"), (int) (screenW * 0.8333333333333334), (int) (screenH * 0.3125));



            /*Player*/
            TempX = (int) (TempscreenW * 0.16666666666666663);
           
            // Example with a 240x320 screen: TempX = (int)39.999... = 39 and Tempy = 40.
            Tempy = (int) (TempscreeenH * 0.125);
           
            if ((TempX % MaxCol_man) != 0) {
                // Rounds down to a multiple of the column count so every frame is a whole number
                // of pixels: 39 becomes 36, and 40 becomes 39 for the 3 rows.
                TempX -= TempX % MaxCol_man;
            }
            if ((Tempy % MaxRow_man) != 0) {
                Tempy -= Tempy % MaxRow_man;
            }
             // Sheet size is frame size times the grid: 144x117, which gives 12 frames of 36x39.
             TempX = TempX * MaxCol_man;
            Tempy = Tempy * MaxRow_man;
            
            Player = LoadingCanvas.scaleImage(Image.createImage("/res/item/player.png"), TempX, Tempy);
            Player_Sprite = new Sprite(Player, TempX / MaxCol_man, Tempy / MaxRow_man);
            
            /*Control */
            TempX = (int) (TempscreenW * 0.16666666666666663);
            Tempy = (int) (TempscreeenH * 0.125);
            // The control sheet has 5 frames in one row; 39 rounds to 35, giving a 175x40 sheet
            // with 35x40 frames.
            if ((TempX % 5) != 0) {
                TempX -= TempX % 5;
            }
            if ((Tempy % 1) != 0) {
                Tempy -= Tempy % 1;
            }
             TempX = TempX * 5;
             Control = LoadingCanvas.scaleImage(Image.createImage("/res/item/control.png"), TempX , Tempy);
            Control_sprite = new Sprite(Control, TempX / 5, Tempy);
           

           }  catch (Exception e) {
            // A failed image load is only printed; sprites left unset will fail later in
            // SetIninitalValues or paint.
            System.out.println("Exception= " + e);
        }
        // Runs even after an exception above, so the full-screen images and arrow images still
        // load.
        Fsa.LoadImages(screenW, screenH);
        ArrowClass.LoadImage();
        
    }

    void createSprite() {
       
    }
   
    public void paint(Graphics g) {
        if (Screen_Size) {

            if (CurrentScreen == Gscreen) {
                // Draws the whole game frame; the RScreen branch saves and shows the scores.
                gameSection(g);
            } else if (CurrentScreen == RScreen) {
                // The high score is read and, if beaten, stored again on every repaint of the
                // result screen.
                setScore();
              drawBackground(g);  
                ShowResult(g);
               drawAdd(g);
                DrawBack(g);
            } else if (CurrentScreen == FsaScreen) {
                Fsa.DrawFullScreenAd(g);
            }
        } else {
            // Drawn with fresh getWidth and getHeight, since the stored sizes no longer match.
            showisOrientationChange(g);
        }
    }
   
    /**
     * Later draws cover earlier ones: background, game-over image, arrow, player, control,
     * overlays, text, ball, then the top and bottom strips and the back image.
     */
    void gameSection(Graphics g) {

        drawBackground(g);
         if (gameOverImage)
        {
            g.drawImage(gameover,screenW/2, screenH/2, Graphics.HCENTER | Graphics.VCENTER);
        }
        ArrowClass.DrawArrow(g);
       
        // FrameNumber picks the facing: the input handlers set 4 for left moves and 0 for right
        // moves, and SetIninitalValues starts at 8.
        Player_Sprite.setFrame(FrameNumber);
        Player_Sprite.setPosition(playerX, playerY);
        Player_Sprite.paint(g);

       Control_sprite.setFrame(0);
        Control_sprite.setPosition(controlX, controlY);
        Control_sprite.paint(g);
        
        if (LevelChange)
        {
                g.drawImage(LevelChanger, screenW/2,screenH/2, Graphics.HCENTER | Graphics.VCENTER);
        }
        if (LifeMinus)
        {
            g.drawImage(LifeMinu, screenW/2,screenH/2, Graphics.HCENTER | Graphics.VCENTER);
        }
        
       if (ready) {
            g.drawImage(Ready, (screenW / 2), (screenH / 2), Graphics.HCENTER | Graphics.VCENTER);
        }
        // The pause overlay and prompt show only when no other state overlay applies and the game
        // is not running.
        if (!ready && !adds && !gameOverImage && !LifeMinus && !gameOver) {

            g.drawImage(pause, (screenW / 2), (screenH / 2), Graphics.HCENTER | Graphics.VCENTER);

            /*to make some message come when the player need to press any key to continue*/
            g.setColor(255, 255, 255);
            g.setFont(GameScreenFont);
            g.drawString("Touch/Press OK to start", (screenW / 2), (screenH - 50 +AdsHeightAdjustment )- GameScreenFont.getHeight(), Graphics.TOP | Graphics.HCENTER);

        }



        g.setFont(GameScreenFont);
        g.setColor(0, 0, 0);

        //score
        
        g.drawString("Score: " + score, 0, 30 - AdsHeightAdjustment, Graphics.LEFT | Graphics.TOP);
         g.drawString("Life Remaining: " + lifes, 0, (30 - AdsHeightAdjustment )+ GameScreenFont.getHeight(), Graphics.LEFT | Graphics.TOP);

        drawBalls(g);

        drawAdd(g);
        DrawBack(g);

    }
    
    /**
     * When LevelChange is set, it switches to the full-screen screen if FullScreenAd.addImg has
     * been loaded. It then sets speeds for the level. With screenH 320, level 2 gives 2 and 3,
     * level 3 gives 3 and 4, and level 5 gives 4 and 5. Level 6 sets gameOverImage, and other
     * levels keep their current speeds.
     */
    void LevelChange() {
        if (LevelChange)
        {   
                if (FullScreenAd.addImg != null )
                {
                    CurrentScreen = FsaScreen;
                }
                if (level == 2)
                {
                    ballDownSpeed = (int)(screenH * 0.00625);
                    collisionBallSpeed = (int)(screenH * 0.009375);
                }
                if (level == 3)
                {
                    ballDownSpeed = (int)(screenH * 0.009375);
                    collisionBallSpeed = (int)(screenH * 0.012500);
                }
                if (level == 5)
                {
                   ballDownSpeed = (int)(screenH * 0.012500);
                    collisionBallSpeed = (int)(screenH * 0.015625);
                }
                if (level == 5)
                {
                     ballDownSpeed = (int)(screenH * 0.012500);
                    collisionBallSpeed = (int)(screenH * 0.015625);
                    
                }
                else if (level == 6)
                {
                    gameOverImage = true;
                    
                }
        }
       
    
    }
    
    void DrawBack(Graphics g) {
        // Anchored at the bottom-right corner; calculateSelectionitem tests the same corner using
        // LoadingCanvas.back.
        g.drawImage(back, screenW - back.getWidth(), screenH - back.getHeight(), Graphics.LEFT | Graphics.TOP);
    }

    void drawBackground(Graphics g) {
        g.drawImage(Background, 0, 0, Graphics.LEFT | Graphics.TOP);
    }
    
  
    /**
     * An empty stored value counts as 0, and an unparsable one leaves MAXscore unchanged. The
     * score is written when it reaches or beats the best, so a stored "12" and a score of 15 store
     * "15".
     */
    void setScore() {
        String str1 = rms_counter.Get("HighScore");
        if (str1.length() == 0) {
            MAXscore = 0;
        } else {
            try {
                MAXscore = Integer.parseInt(str1);
            } catch (NumberFormatException e) {
            }
        }
        if (MAXscore <= score || MAXscore == 0) {
            MAXscore = score;
            rms_counter.Set("HighScore", "" + MAXscore);
        }


    }
    
   void ShowResult(Graphics g) {

        g.drawString("Your Best Score is :", (screenW / 2), (screenH / 2) - (3 * GameScreenFont.getHeight()), Graphics.TOP | Graphics.HCENTER);
        g.drawString("" + MAXscore, (screenW / 2), (screenH / 2) - (2 * GameScreenFont.getHeight()), Graphics.TOP | Graphics.HCENTER);
        g.drawString("Your Current Score is :", (screenW / 2), (screenH / 2) - (1 * GameScreenFont.getHeight()), Graphics.TOP | Graphics.HCENTER);
        g.drawString("" + score, (screenW / 2), (screenH / 2), Graphics.TOP | Graphics.HCENTER);
        g.drawString("Press Back to Play Again", (screenW / 2), (screenH - 50) - (1 * GameScreenFont.getHeight()), Graphics.TOP | Graphics.HCENTER);
        drawAdd(g);
        DrawBack(g);
    }
    private void showisOrientationChange(Graphics g) {
        int W = this.getWidth();
        int H = this.getHeight();
        g.setColor(0, 0, 0);
        g.drawString("screen orientation change", W / 2, 55, Graphics.TOP | Graphics.HCENTER);
        g.drawString("is not supported", W / 2, 75, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Please switch back to", W / 2, 95, Graphics.TOP | Graphics.HCENTER);
        g.drawString("previous screen orientation", W / 2, 115, Graphics.TOP | Graphics.HCENTER);

    }
    /**
     * Draws the top image above y = 30 - adjustment and the bottom image below y = screenH - 30 +
     * adjustment. When the matching end is selected, a green bar is drawn first. An exception,
     * such as a null MenuCanvas image, stops the drawing without any output.
     */
    private void drawAdd(Graphics g) {
       
        try {
            if (selectedMenu == 0) {
                g.setColor(0, 255, 0);
                g.fillRect(0, (30 - AdsHeightAdjustment), MenuCanvas.addImg.getWidth(), 2);
                System.out.println("Helllo upper seletion");
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(0, 255, 0);
                g.fillRect(0, (screenH - 30 - 2 + AdsHeightAdjustment), MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
                System.out.println("Helllo down seletion");
            }
            g.drawImage(MenuCanvas.addImg, 0, (30 - AdsHeightAdjustment), Graphics.LEFT | Graphics.BOTTOM);

            g.drawImage(MenuCanvas.addImg1, 0, (screenH - 30 + AdsHeightAdjustment), Graphics.LEFT | Graphics.TOP);
        } 
        catch (Exception e) {
        }

    }
    /**
     * serviceRepaints blocks until the queued paint has finished, so callers see the frame drawn
     * before they continue.
     */
    public void mypaint() {

            repaint();
            serviceRepaints();
        
    }

    void clearMemory() {
        
       
    }
    
    protected void keyReleased(int keyCode) {

        // Any key code other than 0 stops movement.
        switch (keyCode) {
            case 0:
                break;
            default:
               Right = false;
                Left = false;
                break;
        }
    }
     /**
      * Keys -7, -5, -1 and -2 open the menu, press OK, move up or move down. Keys -3 and -4 start
      * a left or right move, but only while the game is running with no overlay.
      */
     public void keyPresssedMenu(int keyCode) {
         if (Screen_Size) {

            switch (keyCode) {

                case -7:
                    ShowMenu();
                    break;
                case -5: // OK Key
                    HandelOKKey();
                    break;
                case -1:
                    HandleUp();
                    break;
                case -2:
                    HandleDown();
                    break;
                case -3:
                    if (!ready && beginGame && !gameOver && !LifeMinus && !gameOverImage)
                    {
                         FrameNumber = 4;
                         Left = true;
                    }
                    
                    break;
                case -4:
                    if (!ready && beginGame && !gameOver && !LifeMinus && !gameOverImage)
                    {
                        FrameNumber = 0;
                        Right = true;
                    }
                    break;


            }

        }
         
    }
     
    protected void keyPressed(int keyCode) {

        if (Screen_Size) {



            // The result screen uses the same key handling as the game screen, so OK and back work
            // on both.
            if (CurrentScreen == Gscreen || CurrentScreen == RScreen) {
                keyPresssedMenu(keyCode);


            } else if (CurrentScreen == FsaScreen) {
                Fsa.keyPressed(keyCode);
            }
        }
    }
    
    /**
     * Moves selection toward the top and wraps below the minimum to the maximum. With a range of 0
     * to 2, 0 goes to -1 and then 2. adds is set only when the new value lands on the play area.
     */
    public void HandleUp() {
        selectedMenu--;
        adds = false;
        if (selectedMenu == MaxMenuItem) {
            adds = true;
        }
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }

    }

    /**
     * Mirror of HandleUp: with a range of 0 to 2, selection 2 goes to 3 and wraps to 0.
     */
    public void HandleDown() {
        selectedMenu++;
        adds = false;
        if (selectedMenu == MaxMenuItem) {
            adds = true;
        }
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }

    }
    
    /**
     * Steps of 4 pixels, taken only while playerX is above 0; the callers sit outside this canvas.
     */
    public void HandleLeft()
    {
        if(playerX > 0)
        {
            playerX -= 4;
        }
    }
    
     public void HandleRight()
     {
         // Steps right only while the sprite's right edge is left of the screen edge.
         if (playerX < screenW - Player_Sprite.getWidth() )
         {
             playerX += 4;
         }
     }
     
      /**
       * Hands control to the menu screen and stops the canvas timer, the arrow timer and every
       * ball timer.
       */
      void ShowMenu() {

        appMidlet.StartMenuScreen();
        stopTimer();
        ArrowClass.stopTimer();
        for (int i = 0; i < MaxBalls; i++) {
            BallRight[i].StopTimer();
        }
        
     
    }
       /**
        * The ends of the menu open their URLs through the platform. On the play area, the first OK
        * starts the game. Once the game is running, OK fires an arrow from playerX, but only if no
        * arrow is already in flight.
        */
       private void HandelOKKey() {
        if (selectedMenu == 0) {
            try {
                appMidlet.platformRequest(MenuCanvas.addURL);
            } catch (Exception ee) {
            }
        } else if (selectedMenu == MaxMenuItem + 1) {
            try {
                appMidlet.platformRequest(MenuCanvas.addURL1);
            } catch (Exception ee) {
            }
        } else if (!(beginGame && adds) && selectedMenu == MaxMenuItem && !ready && !LifeMinus) {
            beginGame = true;
            adds = true;
        } else {
           if (!ArrowClass.Hit) {
                ArrowClass.Hit = true;
                ArrowClass.FrameNumber = 0;
                ArrowClass.ArrowX = playerX;
                ArrowClass.ArrowY = (screenH - 30) - AdsHeightAdjustment;
            }
        }


    }
        /**
         * Hit zones by position: the bottom band outside the back-button corner opens addURL1, the
         * top band opens addURL, and the back corner opens the menu. A touch in the middle area
         * starts the game, or, while it runs, fires from the control sprite or moves toward the
         * touched half of the screen.
         */
        void calculateSelectionitem(int x, int y) {
        if (((y > screenH - 30 + AdsHeightAdjustment) && (y < screenH - LoadingCanvas.back.getHeight())) || ((x < screenW - LoadingCanvas.back.getWidth()) && (y > screenH - 30 + AdsHeightAdjustment))) {
            adds = false;
            selectedMenu = MaxMenuItem + 1;
            try {
                appMidlet.platformRequest(MenuCanvas.addURL1);
            } catch (Exception ee) {
            }
        } else if ((y > 0) && (y < 30 - AdsHeightAdjustment)) {
            selectedMenu = 0;
            adds = false;
            try {
                appMidlet.platformRequest(MenuCanvas.addURL);
            } catch (Exception ee) {
            }
        } else if (x > (screenW - LoadingCanvas.back.getWidth()) && y > (screenH - LoadingCanvas.back.getHeight())) {
            ShowMenu();
        } else if ((x > 0) && (y > 30 - AdsHeightAdjustment) && (y < screenH - 30 + AdsHeightAdjustment)) {
            // For example, after the game has started, a touch at x 50 on a 240-wide screen that
            // misses the control sets Left.
            if ((!beginGame || !adds) && !ready  && !LifeMinus) {
                    
                    beginGame = true;
                    adds = true;                     
                    selectedMenu = MaxMenuItem;
                    System.out.println("Pointer okk");
                
            } else if (beginGame && adds && !ready && !gameOverImage && !gameOver && !LifeMinus )
            {
                
               if ( (x > controlX && x <= controlX + Control_sprite.getWidth()) && (y > controlY && y <= controlY + Control_sprite.getHeight()) )
                {   
                    System.out.println("Hitttttttttttt");
                    if (!ArrowClass.Hit) {
                    ArrowClass.Hit = true;
                    ArrowClass.FrameNumber = 0;
                    ArrowClass.ArrowX = playerX;
                    ArrowClass.ArrowY = (screenH - 30) - AdsHeightAdjustment;
                    }
                }
                else if ( x > 0 && (x <= (screenW/2) ) )
                {
                    FrameNumber = 4;
                    Left = true;
                }
                else if ( x > (screenW/2) && (x <= screenW) )
                {
                    FrameNumber =0;
                    Right = true;
                }
                
               
                
            }

        }
    }

    void startTimer() {
        // The null check means only one timer runs at a time; the first GameAnimation run comes
        // after 50 ms and then every 50 ms.
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new GameAnimation(this), 50L, 50L);

        }

    }
     void stopTimer() {
        if (AnimationTimer != null) {
            // A cancelled java.util.Timer cannot be reused, so the field is cleared and startTimer
            // builds a new one.
            AnimationTimer.cancel();
            AnimationTimer = null;

        }

    }
    protected void pointerPressed(int x, int y) {

        if (Screen_Size ) {
            if (CurrentScreen == Gscreen || CurrentScreen == RScreen) {
                calculateSelectionitem(x, y);
            } else if (CurrentScreen == FsaScreen) {
                // The press is passed to the full-screen object's pointerReleased method.
                Fsa.pointerReleased(x, y);
               

            }

        }


    }

    
    protected void pointerReleased(int x, int y) {
        
        // Releasing the pointer ends any held move, matching keyReleased.
        if (Screen_Size) {
            Left = false;
            Right = false;
        }
    }

}
