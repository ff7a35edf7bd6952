/*
 * Starts a Game without a window for JUnit tests. Before each test it points user.home at a fresh
 * temporary folder, turns off the level-select music, calls Game's private init and fetches Game's
 * private input so tests can set keys. Tests then advance with tick, which calls the private
 * Game.tick, and read state through first and cameraX.
 */
package game.prototype;

import game.prototype.entity.Entity;
import game.prototype.entity.EntityID;
import game.prototype.gfx.Camera;
import game.prototype.input.Keyhandler;
import game.prototype.level.Level;
import game.prototype.menu.LevelSelectMenu;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the game as Game.run does, minus the window: init, then one Game.tick per tick. The save
 * goes to a temporary home folder.
 */
public abstract class GameHarness {

	@Rule
	public TemporaryFolder home = new TemporaryFolder();

	protected Game game;
	protected Keyhandler input;

	@Before
	public void startGame() throws Exception {
		// Set before newGame, so the save written during init lands in this test's folder.
		System.setProperty("user.home", home.getRoot().getPath());
		LevelSelectMenu.startMusic = false;
		game = newGame();
		input = (Keyhandler) field(Game.class, "input").get(game);
	}

	protected static Game newGame() throws Exception {
		Game game = new Game();
		Method init = Game.class.getDeclaredMethod("init");
		init.setAccessible(true);
		init.invoke(game);
		return game;
	}

	protected void tick(int times) throws Exception {
		Method tick = Game.class.getDeclaredMethod("tick");
		tick.setAccessible(true);
		for (int i = 0; i < times; i++) {
			tick.invoke(game);
		}
	}

	/**
	 * What the level select does on Enter: level n (counted from 1) starts, the menu closes.
	 */
	protected Level play(int n) {
		// The level is unlocked first, then made current, and the menu is closed last.
		game.levels[n - 1].setUnlocked(true);
		game.changeLevel(n - 1);
		game.setMenu(null);
		return game.levels[n - 1];
	}

	protected File saveFile() {
		return new File(home.getRoot(), "\\Documents\\SavedGameDataStuff.dat");
	}

	protected static Entity first(Level level, EntityID id) {
		for (Entity e : level.handler.entities) {
			if (e.entityID() == id) {
				return e;
			}
		}
		return null;
	}

	protected static double cameraX(Level level) throws Exception {
		return ((Camera) field(Level.class, "camera").get(level)).x;
	}

	/**
	 * getDeclaredField finds only fields declared on that exact class, not inherited ones.
	 */
	private static Field field(Class<?> type, String name) throws Exception {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}
}
