/*
 * Shows the end-of-level result: a finish panel, a score label tinted by how MainGame.mode
 * compares with MainGame.progress, four outline stars, and replay and level-select buttons, all
 * sliding in on the main stage. show() builds all of this and unlocks the next level. render()
 * draws the main stage every frame, then reveals up to four filled stars from separate stages at
 * 2, 3, 4 and 5 seconds, depending on the score band, with a one-shot sound for each. Menu music
 * and star sounds follow MainGame.soundEnabled, which is polled every frame. Leaving through a
 * button or the Back key calls setScreen, whose hide() resets the per-visit state and disposes
 * every resource, so show() must rebuild everything on each visit.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.ixvonia.MainActivity.MusicManager;
import com.ixvonia.MainActivity.MusicTrack;
import com.ixvonia.MainActivity.SoundEffects;
import com.ixvonia.callback.SettingsListener;
import com.ixvonia.core.MainGame;

public class ResultScreen  implements Screen {

	
	/**
	 * Seconds accumulated only while one of render()'s star bands matches the score; the 2 to 5
	 * second star delays are measured against it, and hide() zeroes it.
	 */
	private float elapsedTime = 0.0f;
	/**
	 * One-shot flags, one per filled star: each is cleared the first time its star's sound plays,
	 * and hide() sets all four back to true.
	 */
	private boolean star1SoundPending=true;
	private boolean star3SoundPending=true;
	private boolean star2SoundPending=true;
	private boolean star4SoundPending=true;
	/**
	 * Receives music toggles through notifyHost and a sound toggle before leaving; it is also
	 * handed to MusicManager and to the next screen.
	 */
	SettingsListener host;

	public ResultScreen(SettingsListener host) {
		this.host = host;
	}

	/**
	 * With no host, music toggling is skipped.
	 */
	private void notifyHost(boolean enabled) {
		if (host != null) {
			host.setMusicEnabled(enabled);
		}
	}
	Image background;
	Texture backgroundTexture ;
	MusicManager musicManager;
	/**
	 * stage holds the panel, label, outline stars and buttons and is the only stage given input;
	 * the four star stages are only acted and drawn by render().
	 */
	private Stage stage,thirdStarStage,secondStarStage,firstStarStage,fourthStarStage ;
	private Skin skin ;
	private Texture butlevelTexture,replayTexture,finishTexture;
	private Image finishImage ;
	/**
	 * starTexture holds the outline image until layoutStars() moves it to starOutlineTexture and
	 * loads the filled one in its place.
	 */
	private  Texture starTexture, starOutlineTexture;
	/**
	 * show() fills these with outline stars, then layoutStars() reassigns them to the filled
	 * stars, so the outline images stay reachable only through stage.
	 */
	private Image firstStar,secondStar,thirdStar,fourthStar;
	

	// Builds the filled stars, each on its own stage so they can appear one after another
	public void layoutStars(){
		// Needs stage and the outline stars to exist: sizes below read stage, and the first two
		// targets read secondStar and thirdStar while they still hold the outline images.
		firstStarStage = new Stage();
		secondStarStage = new Stage();
		thirdStarStage = new Stage();
		fourthStarStage = new Stage();

		// The outline texture moves to starOutlineTexture, so dispose() frees both.
		starOutlineTexture = starTexture;
		starTexture = new Texture("dieukhien/star.png");
		// Each filled star starts at the top edge (y = stage height) and drops into an outline's
		// slot; firstStar goes to the left slot, so the stars fill left, centre, right, then top.
		firstStar = new Image(starTexture);
		firstStar.setSize(stage.getHeight()/5.5f,stage.getHeight()/5.5f);
		firstStar.setOrigin(0,0);
		firstStar.setPosition(stage.getWidth()/2+stage.getWidth()/15,stage.getHeight());
		firstStarStage.addActor(firstStar);
		MoveToAction addFirstStar = new MoveToAction();
		addFirstStar.setX(stage.getWidth()/2-stage.getWidth()/15-secondStar.getHeight());
		addFirstStar.setY(stage.getHeight()*3/10);
		addFirstStar.setDuration(0.2f);
		// The move only advances when firstStarStage acts, which render() starts after its delay,
		// so the drop plays as the star first appears.
		firstStar.addAction(addFirstStar);

		secondStar = new Image(starTexture);
		secondStar.setSize(stage.getHeight()/5.5f,stage.getHeight()/5.5f);
		secondStar.setOrigin(0,0);
		secondStar.setPosition(stage.getWidth()/2+stage.getWidth()/15,stage.getHeight());
		secondStarStage.addActor(secondStar);
		MoveToAction addSecondtar = new MoveToAction();
		addSecondtar.setX(stage.getWidth()/2-thirdStar.getWidth()/2);
		addSecondtar.setY(stage.getHeight()*3/10);
		addSecondtar.setDuration(0.2f);
		secondStar.addAction(addSecondtar);

		thirdStar = new Image(starTexture);
		thirdStar.setSize(stage.getHeight()/5.5f,stage.getHeight()/5.5f);
		thirdStar.setOrigin(0,0);
		thirdStar.setPosition(stage.getWidth()/2+stage.getWidth()/15,stage.getHeight());
		thirdStarStage.addActor(thirdStar);
		MoveToAction addThirdStar = new MoveToAction();
		addThirdStar.setX(stage.getWidth()/2+stage.getWidth()/15);
		addThirdStar.setY(stage.getHeight()*3/10);
		addThirdStar.setDuration(0.2f);
		thirdStar.addAction(addThirdStar);
		
		fourthStar = new Image(starTexture);
		fourthStar.setSize(stage.getHeight()/5.5f,stage.getHeight()/5.5f);
		fourthStar.setOrigin(0,0);
		fourthStar.setPosition(stage.getWidth()/2+stage.getWidth()/15,stage.getHeight());
		fourthStarStage.addActor(fourthStar);		
		MoveToAction fourthTar = new MoveToAction();
		// Same slot as the fourth outline: centred and one star size above the row, with a
		// slightly longer 0.3 s drop.
		fourthTar.setX(stage.getWidth()/2-fourthStar.getWidth()/2);
		fourthTar.setY(stage.getHeight()*3/10+fourthStar.getWidth());
		fourthTar.setDuration(0.3f);
		fourthStar.addAction(fourthTar);

	}

	@Override
	public void dispose() {
		// Frees everything show() and layoutStars() created, so show() must have run first;
		// because hide() calls it, resources live only between show() and hide().
		skin.dispose();
		backgroundTexture.dispose();
		replayTexture.dispose();
		butlevelTexture.dispose();
		finishTexture.dispose();
		starTexture.dispose();
		starOutlineTexture.dispose();
		musicManager.dispose();
		

		stage.dispose();
		firstStarStage.dispose();
		secondStarStage.dispose();
		thirdStarStage.dispose();
		fourthStarStage.dispose();
		
System.gc();
	}

	@Override
	public void hide() {
		// Resetting the timer and flags lets a later show() on this instance replay the reveal
		// from zero.
		elapsedTime = 0.0f;
		star1SoundPending=true;
		star2SoundPending=true;
		star3SoundPending=true;
		star4SoundPending=true;

		
		// Marking music as pending means the next frame that sees sound enabled starts the track
		// again, instead of assuming it is still playing.
		MainGame.musicPending = true;
		musicManager.stop();
		notifyHost(false);
		// Game.setScreen calls only hide() on the outgoing screen, so this is where its resources
		// are released.
		dispose();
	}

	@Override
	public void pause() {
	
	}

	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The main stage is drawn first, so filled stars from the separate stages paint over the
		// outline stars.
		stage.act();
		stage.draw();
		
		
		
		// Bands are fractions of MainGame.progress and never overlap: above 40 and under 10% gives
		// one star, 10 to 30% two, 30 to 50% three, and 50% and up four. For example, progress
		// 1000 and mode 350 fall in the third band, showing stars at 2, 3 and 4 s. A score that
		// matches no band leaves elapsedTime at 0 and shows no filled star.
		if(MainGame.mode<MainGame.progress*0.1f&&MainGame.mode>40){
			elapsedTime +=delta;

			// Once its delay passes, a star is drawn on every later frame, because elapsedTime
			// only grows until the clamp below.
			if(elapsedTime>2.0f){
				firstStarStage.act();
				firstStarStage.draw();
						if(MainGame.soundEnabled ){
				// The loop runs at most once because its body clears the flag; if sound is off
				// when the star appears, the flag stays set and the sound plays on the first frame
				// with sound on.
				while(star1SoundPending){
				SoundEffects.highScoreSound.play();
				star1SoundPending=false;

			}	
					}
			}
		}
		if(MainGame.mode<MainGame.progress*0.3f&&MainGame.mode>=MainGame.progress*0.1f){
			elapsedTime +=delta;

			if(elapsedTime>2.0f){
				firstStarStage.act();
				firstStarStage.draw();
						if(MainGame.soundEnabled ){
				while(star1SoundPending){
				SoundEffects.highScoreSound.play();
				star1SoundPending=false;

			}	
					}


			}
			if(elapsedTime>3.0f){
				secondStarStage.act();
				secondStarStage.draw();
						if(MainGame.soundEnabled ){
				while(star2SoundPending){
				SoundEffects.highScoreSound.play();
				star2SoundPending=false;
			}	
					}

			}

		}
		if(MainGame.mode<MainGame.progress*0.5f&&MainGame.mode>=MainGame.progress*0.3f){

			elapsedTime +=delta;
			if(elapsedTime>2.0f){
				firstStarStage.act();
				firstStarStage.draw();

						if(MainGame.soundEnabled ){
				while(star1SoundPending){
					SoundEffects.highScoreSound.play();
				star1SoundPending=false;
			}	
					}


			}
			if(elapsedTime>3.0f){
				secondStarStage.act();
				secondStarStage.draw();
						if(MainGame.soundEnabled ){
				while(star2SoundPending){
				SoundEffects.highScoreSound.play();
				star2SoundPending=false;
			}	
					}
			}


			if(elapsedTime>4.0f){
				thirdStarStage.act();
				thirdStarStage.draw();
						if(MainGame.soundEnabled ){
				while(star3SoundPending){
				SoundEffects.highScoreSound.play();
				star3SoundPending=false;
			}	
					}
			}

		}
		if(MainGame.mode>=MainGame.progress*0.5f){

			elapsedTime +=delta;
			if(elapsedTime>2.0f){
				firstStarStage.act();
				firstStarStage.draw();

						if(MainGame.soundEnabled ){
				while(star1SoundPending){
					SoundEffects.highScoreSound.play();
				star1SoundPending=false;
			}	
					}


			}
			if(elapsedTime>3.0f){
				secondStarStage.act();
				secondStarStage.draw();
						if(MainGame.soundEnabled ){
				while(star2SoundPending){
				SoundEffects.highScoreSound.play();
				star2SoundPending=false;
			}	
					}
			}


			if(elapsedTime>4.0f){
				thirdStarStage.act();
				thirdStarStage.draw();
						if(MainGame.soundEnabled ){
				while(star3SoundPending){
				SoundEffects.highScoreSound.play();
				star3SoundPending=false;
			}	
					}
			}
			if(elapsedTime>5.0f){
				fourthStarStage.act();
				fourthStarStage.draw();
						if(MainGame.soundEnabled ){
				while(star4SoundPending){
				SoundEffects.highScoreSound.play();
				star4SoundPending=false;
			}	
					}
			}

		}
		// Keeps elapsedTime bounded: past 12 s it drops back to 10, still above every star delay,
		// so revealed stars stay visible.
		if(elapsedTime>12.0f){
			elapsedTime=10;
		}
		
		
		// Music follows soundEnabled every frame; the loop body clears musicPending, so the track
		// starts once per enable, and turning sound off stops it and re-arms musicPending.
		if (MainGame.soundEnabled) {
			while (MainGame.musicPending) {
				musicManager.play(MusicTrack.nhacchomenuquabai);
				musicManager.setVolume(0.9f);
				MainGame.musicPending = false;
			}

		} else {
			musicManager.stop();
			MainGame.musicPending = true;
		}

		
		// Back is polled, which works because show() makes the app catch it; this branch comes
		// last because setScreen hides and disposes this screen, so nothing after it may touch the
		// freed stages.
		if(Gdx.input.isKeyPressed(Keys.BACK)){
			host.setSoundEnabled(true);
			MainGame.mode = 0;

			((Game) Gdx.app.getApplicationListener()).setScreen(new LevelSelectScreen(host));
		}
	
	

	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void resume() {
		
	}
	
	
	@Override
	public void show() {
		notifyHost(true);
		
		// LevelScreen's static timers are zeroed here, so they read 0 whether the player replays
		// or returns to level select.
		LevelScreen.fallTimer = 0;
		LevelScreen.idleTimer = 0;
		LevelScreen.gravityTimer = 0;
		LevelScreen.completeTimer = 0;
		// Keeps the system from handling Back, so render() can poll it instead.
		Gdx.input.setCatchBackKey(true);

	


// Unlocks the next level only when the level just finished is the highest unlocked, regardless of
// score; for example, unlockedLevels 3 with selectedLevel 3 becomes 4, while replaying level 2
// changes nothing.
if(MainGame.selectedLevel==MainGame.unlockedLevels){
	MainGame.unlockedLevels++;
}



	
		musicManager = new MusicManager(host);
		
		skin = new Skin(Gdx.files.internal("data/skin/uiskin.json"));
		stage = new Stage();
		// Only this stage receives input, so the two buttons added to it get clicks and the star
		// stages never do.
		Gdx.input.setInputProcessor(stage);

		backgroundTexture = new Texture("logo/hinhnen.png");
		background = new Image(backgroundTexture);
		background.setSize(stage.getWidth(), stage.getHeight());
		stage.addActor(background);
	
finishTexture = new Texture("dieukhien/finish.png");
finishImage = new Image(finishTexture);
// The panel is the full stage height and two thirds of that wide; it starts one full height below
// the screen and slides up to y = 0 over 0.3 s.
finishImage.setSize(stage.getHeight()/1.5f,stage.getHeight());
finishImage.setOrigin(0,0);
finishImage.setPosition(stage.getWidth()/2-finishImage.getWidth()/2,-stage.getHeight());
stage.addActor(finishImage);
MoveToAction addFinishOnScreen  = new MoveToAction();
addFinishOnScreen.setX(stage.getWidth()/2-finishImage.getWidth()/2);
addFinishOnScreen.setY(0);
addFinishOnScreen.setDuration(0.3f);
finishImage.addAction(addFinishOnScreen);

// The tiers are checked in order: 80% of progress and up gives a blue label, 50 to 80% yellow,
// above 3 and under 50% red LOW, and 0 to 3 red BAD. For example, progress 100 and mode 60 give
// the yellow label; a negative mode matches no branch and shows no label.
if(MainGame.mode>=MainGame.progress*0.8f){
	Label resultLabel = new Label("HIGHT SCORES:"+MainGame.mode, skin, "level");
	resultLabel.setColor(0,0,1,1);
	resultLabel.setSize(stage.getWidth()/200,stage.getWidth()/200);
	// Font scale follows stage width, so a 1700-wide stage gives 1 and an 850-wide one 0.5; the
	// label then slides from the bottom to 68% of the height.
	resultLabel.setFontScale(stage.getWidth()/1700 );
	resultLabel.setPosition(stage.getWidth()/2-finishImage.getWidth()*0.45f,0);
	stage.addActor(resultLabel);
	
	MoveToAction addResultlabel = new MoveToAction();
	addResultlabel.setX(stage.getWidth()/2-finishImage.getWidth()*0.45f);
	addResultlabel.setY(stage.getHeight()*6.8f/10);
	addResultlabel.setDuration(0.3f);

	resultLabel.addAction(addResultlabel);
}
else if(MainGame.mode<MainGame.progress*0.8f&&MainGame.mode>=MainGame.progress*0.5f){
	Label resultLabel = new Label("MEDIUM SCORES:"+MainGame.mode, skin, "level");
	resultLabel.setColor(1,1,0,1);
	resultLabel.setSize(stage.getWidth()/200,stage.getWidth()/200);
	resultLabel.setFontScale(stage.getWidth()/1700 );
	resultLabel.setPosition(stage.getWidth()/2-finishImage.getWidth()*0.45f,0);
	stage.addActor(resultLabel);
	
	MoveToAction addResultlabel = new MoveToAction();
	addResultlabel.setX(stage.getWidth()/2-finishImage.getWidth()*0.45f);
	addResultlabel.setY(stage.getHeight()*6.8f/10);
	addResultlabel.setDuration(0.3f);

	resultLabel.addAction(addResultlabel);
}


   else if(MainGame.mode<MainGame.progress*0.5f&&MainGame.mode>3){
	Label resultLabel = new Label("LOW SCORES:"+MainGame.mode, skin, "level");
	resultLabel.setColor(1,0,0,1);
	resultLabel.setSize(stage.getWidth()/200,stage.getWidth()/200);
	resultLabel.setFontScale(stage.getWidth()/1700 );
	resultLabel.setPosition(stage.getWidth()/2-finishImage.getWidth()*0.45f,0);
	stage.addActor(resultLabel);
	
	MoveToAction addResultlabel = new MoveToAction();
	addResultlabel.setX(stage.getWidth()/2-finishImage.getWidth()*0.45f);
	addResultlabel.setY(stage.getHeight()*6.8f/10);
	addResultlabel.setDuration(0.3f);

	resultLabel.addAction(addResultlabel);
}


   else if(MainGame.mode>=0&&MainGame.mode<=3){
	Label resultLabel = new Label("BAD SCORES:"+MainGame.mode, skin, "level");
	resultLabel.setColor(1,0,0,1);

	resultLabel.setSize(stage.getWidth()/200,stage.getWidth()/200);
	resultLabel.setFontScale(stage.getWidth()/1700 );
	resultLabel.setPosition(stage.getWidth()/2-finishImage.getWidth()*0.45f,0);
	stage.addActor(resultLabel);
	
	MoveToAction addResultlabel = new MoveToAction();
	addResultlabel.setX(stage.getWidth()/2-finishImage.getWidth()*0.45f);
	addResultlabel.setY(stage.getHeight()*6.8f/10);
	addResultlabel.setDuration(0.3f);

	resultLabel.addAction(addResultlabel);
}


replayTexture = new Texture("dieukhien/replay.png");
Image replay = new Image(replayTexture);
replay.setSize(stage.getHeight()/6.0f,stage.getHeight()/6.0f );
replay.setOrigin(0,0);
replay.setPosition(stage.getWidth()/2+stage.getWidth()/17,0);
// Both click listeners hold this screen only so their posted runnables can reach host.
replay.addListener(new ReplayClickListener(this));


starTexture = new Texture("dieukhien/starnone.png");
firstStar = new Image(starTexture);
firstStar.setSize(stage.getHeight()/5.5f,stage.getHeight()/5.5f);
firstStar.setOrigin(0,0);
firstStar.setPosition(stage.getWidth()/2+stage.getWidth()/15,0);
stage.addActor(firstStar);
MoveToAction addFirstStar = new MoveToAction();
addFirstStar.setX(stage.getWidth()/2+stage.getWidth()/15);
addFirstStar.setY(stage.getHeight()*3/10);
addFirstStar.setDuration(0.3f);
firstStar.addAction(addFirstStar);

secondStar = new Image(starTexture);
secondStar.setSize(stage.getHeight()/5.5f,stage.getHeight()/5.5f);
secondStar.setOrigin(0,0);
secondStar.setPosition(stage.getWidth()/2+stage.getWidth()/15,0);
stage.addActor(secondStar);
MoveToAction addSecondtar = new MoveToAction();
addSecondtar.setX(stage.getWidth()/2-stage.getWidth()/15-secondStar.getHeight());
addSecondtar.setY(stage.getHeight()*3/10);
addSecondtar.setDuration(0.3f);
secondStar.addAction(addSecondtar);

thirdStar = new Image(starTexture);
thirdStar.setSize(stage.getHeight()/5.5f,stage.getHeight()/5.5f);
thirdStar.setOrigin(0,0);
thirdStar.setPosition(stage.getWidth()/2+stage.getWidth()/15,0);
stage.addActor(thirdStar);
MoveToAction addThirdStar = new MoveToAction();
addThirdStar.setX(stage.getWidth()/2-thirdStar.getWidth()/2);
addThirdStar.setY(stage.getHeight()*3/10);
addThirdStar.setDuration(0.3f);
thirdStar.addAction(addThirdStar);

fourthStar = new Image(starTexture);
fourthStar.setSize(stage.getHeight()/5.5f,stage.getHeight()/5.5f);
fourthStar.setOrigin(0,0);
fourthStar.setPosition(stage.getWidth()/2+stage.getWidth()/15,0);
stage.addActor(fourthStar);
MoveToAction addFourthtar = new MoveToAction();
addFourthtar.setX(stage.getWidth()/2-fourthStar.getWidth()/2);
addFourthtar.setY(stage.getHeight()*3/10+fourthStar.getWidth());
addFourthtar.setDuration(0.3f);
fourthStar.addAction(addFourthtar);


// Must follow the outline stars, because layoutStars() moves this texture to starOutlineTexture
// and reads secondStar and thirdStar before replacing them.
layoutStars();



// Added after the stars so it draws above them; like butlevel, it rises from y = 0 until its top
// sits at 23% of the stage height.
stage.addActor(replay);
MoveToAction addReplay = new MoveToAction();
addReplay.setX(stage.getWidth()/2+stage.getWidth()/17);
addReplay.setY(stage.getHeight()*2.3f/10-replay.getHeight());
addReplay.setDuration(0.3f);
replay.addAction(addReplay);


butlevelTexture = new Texture("dieukhien/butlevel.png");
Image butlevel = new Image(butlevelTexture);
butlevel.setSize(stage.getHeight()/6.0f,stage.getHeight()/6.0f);
butlevel.setOrigin(0,0);
// Mirrors the replay button: its right edge sits w/17 left of centre, while the replay button's
// left edge sits w/17 right of centre.
butlevel.setPosition(stage.getWidth()/2-butlevel.getWidth()-stage.getWidth()/17,0);
butlevel.addListener(new LevelClickListener(this));
stage.addActor(butlevel);
MoveToAction addbutlevel = new MoveToAction();
addbutlevel.setX(stage.getWidth()/2-butlevel.getWidth()-stage.getWidth()/17);
addbutlevel.setY(stage.getHeight()*2.3f/10-replay.getHeight());
addbutlevel.setDuration(0.3f);
butlevel.addAction(addbutlevel);
	}
}
