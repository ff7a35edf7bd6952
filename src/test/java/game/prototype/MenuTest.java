/*
 * Drives the menus by setting keys on the shared input and ticking. It then checks which menu is
 * shown, which levels are unlocked, and what a fresh newGame reads back from the save in the
 * harness's temporary home. Moves within a menu are usually given six ticks.
 */
package game.prototype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import game.prototype.audio.Audio;
import game.prototype.level.Level;
import game.prototype.menu.InstructionsMenu;
import game.prototype.menu.LevelSelectMenu;
import game.prototype.menu.MainMenu;
import game.prototype.menu.PauseMenu;

import java.nio.file.Files;

import org.junit.Test;

public class MenuTest extends GameHarness {

	@Test
	public void startShowsMainMenuAndCreatesTheSave() {
		// A fresh start shows the main menu, has written the save, and of the first two levels
		// unlocks only level 1.
		assertTrue(game.menu instanceof MainMenu);
		assertTrue(saveFile().exists());
		assertTrue(game.levels[0].isUnlocked());
		assertFalse(game.levels[1].isUnlocked());
	}

	@Test
	public void mainMenuSelectionWrapsAndEnterOpensIt() throws Exception {
		input.up = true; // Continue Game wraps to Exit
		tick(6);
		input.down = true; // and Exit back to Continue Game
		tick(6);
		input.enter = true;
		// Enter on Continue Game opens the level select.
		tick(1);
		assertTrue(game.menu instanceof LevelSelectMenu);
	}

	@Test
	public void instructionsReturnToMainMenuOnEscape() throws Exception {
		input.down = true;
		tick(6);
		input.down = true;
		tick(6);
		// Two moves down reach Instructions, which Space opens.
		input.space = true;
		tick(1);
		assertTrue(game.menu instanceof InstructionsMenu);
		input.escape = true;
		tick(1);
		assertTrue(game.menu instanceof MainMenu);
	}

	@Test
	public void newGameConfirmLocksAllButTheFirstLevelAndSaves() throws Exception {
		game.levels[4].setUnlocked(true);
		input.down = true;
		tick(6);
		input.enter = true; // the box opens on Cancel
		tick(1);
		// Left moves from Cancel to confirm, and Enter relocks level 5, keeps level 1 and opens
		// the level select.
		input.left = true;
		tick(6);
		input.enter = true;
		tick(1);
		assertTrue(game.menu instanceof LevelSelectMenu);
		assertFalse(game.levels[4].isUnlocked());
		assertTrue(game.levels[0].isUnlocked());
		// A new game reading the save sees level 5 locked too.
		assertFalse(newGame().levels[4].isUnlocked());
	}

	@Test
	public void newGameCancelKeepsProgress() throws Exception {
		game.levels[4].setUnlocked(true);
		input.down = true;
		tick(6);
		input.enter = true;
		tick(1);
		// Enter on the default Cancel returns to the main menu with level 5 still unlocked.
		input.enter = true;
		tick(1);
		assertTrue(game.menu instanceof MainMenu);
		assertTrue(game.levels[4].isUnlocked());
	}

	@Test
	public void levelSelectSkipsLockedLevelsAndStartsTheChosenOne() throws Exception {
		game.levels[1].setUnlocked(true);
		input.enter = true;
		tick(1);
		// Escape leaves the level select for the main menu.
		input.escape = true;
		tick(1);
		assertTrue(game.menu instanceof MainMenu);
		input.escape = false;
		input.enter = true;
		tick(1);
		input.right = true; // onto level 2
		tick(1);
		input.right = true; // level 3 is locked
		tick(1);
		// Enter starts index 1, which is level 2.
		input.enter = true;
		tick(1);
		assertNull(game.menu);
		assertEquals(1, game.currentLevel);
		// The harness cleared startMusic; starting the level sets it, and it stays true for 39
		// ticks and reads false from the 40th.
		tick(39);
		assertTrue(LevelSelectMenu.startMusic);
		tick(1);
		assertFalse(LevelSelectMenu.startMusic);
	}

	@Test
	public void levelSelectReachesTheFourthRowAndWraps() throws Exception {
		for (Level level : game.levels) {
			level.setUnlocked(true);
		}
		input.enter = true;
		tick(1);
		for (int i = 0; i < 7; i++) { // the last press stays on the last column
			input.right = true;
			tick(1);
		}
		for (int i = 0; i < 7; i++) { // rows 2, 3, 4, back to 1, then down to 4
			input.down = true;
			tick(1);
		}
		// This press stays on the last column too: seven downs end on row index 3, so with seven
		// columns the index is 3 × 7 + 6 = 27.
		input.right = true;
		tick(1);
		input.enter = true;
		tick(1);
		assertEquals(27, game.currentLevel);
	}

	@Test
	public void pauseStopsTheLevelUntilPressedAgain() throws Exception {
		Level level = play(1);
		input.pause = true;
		tick(1);
		assertTrue(game.menu instanceof PauseMenu);
		input.right = true;
		tick(6);
		// While paused, holding right leaves the player at 32; after Escape closes the menu, one
		// tick moves it 5.
		assertEquals(32, level.player.x, 0);
		input.escape = true;
		tick(6);
		assertNull(game.menu);
		tick(1);
		assertEquals(37, level.player.x, 0);
	}

	@Test
	public void pauseMenuLeadsToLevelSelectAndMainMenu() throws Exception {
		play(1);
		// Escape also opens the pause menu, and two downs then Enter lead to the level select.
		input.escape = true;
		tick(1);
		input.down = true;
		tick(6);
		input.down = true;
		tick(6);
		input.enter = true;
		tick(6);
		assertTrue(game.menu instanceof LevelSelectMenu);
		// Enter starts a level again, so Escape reopens the pause menu, where Up then Enter reach
		// the main menu.
		input.enter = true;
		tick(1);
		input.escape = true;
		tick(1);
		input.up = true;
		tick(6);
		input.enter = true;
		tick(6);
		assertTrue(game.menu instanceof MainMenu);
	}

	@Test
	public void progressIsReadBackOnTheNextStart() throws Exception {
		game.levels[2].setUnlocked(true);
		// Writes the save directly, without going through a menu.
		game.handler.saveGameState();
		Game next = newGame();
		assertTrue(next.levels[2].isUnlocked());
		assertFalse(next.levels[3].isUnlocked());
	}

	@Test
	public void unreadableSaveKeepsTheDefaults() throws Exception {
		// Overwrites the save with bytes that are not a save; the next start keeps level 1
		// unlocked and level 2 locked.
		Files.write(saveFile().toPath(), "not a save".getBytes());
		Game next = newGame();
		assertTrue(next.levels[0].isUnlocked());
		assertFalse(next.levels[1].isUnlocked());
	}

	@Test
	public void soundsPlayOrStaySilent() {
		// Passes with or without an audio device, since each call does nothing when the Clip is
		// null.
		for (Audio sound : new Audio[] {Audio.menuMusic, Audio.gameMusic, Audio.enemyKill, Audio.dead, Audio.wonLevel}) {
			sound.play();
			sound.loop();
			sound.stop();
		}
	}
}
