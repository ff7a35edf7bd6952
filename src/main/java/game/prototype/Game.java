/*
 * Runs the game: main builds a fixed-size window around this canvas and starts a thread whose run
 * loop calls init once, then ticks 60 times a second and renders as often as it can. Each tick and
 * frame goes to the current menu, or to the current level when menu is null, so clearing the menu
 * is what hands control to the level. Levels are built once into a 28-slot array and picked by
 * currentLevel. GameStateHandler restores their unlocked flags by writing into those Level
 * objects, so init must fill the array before loading.
 */
package game.prototype;

import game.prototype.audio.Audio;
import game.prototype.input.Keyhandler;
import game.prototype.level.Level;
import game.prototype.menu.MainMenu;
import game.prototype.menu.Menu;
import game.prototype.menu.PauseMenu;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferStrategy;
import java.io.IOException;

import javax.swing.JFrame;

public class Game extends Canvas implements Runnable {

	private static final long serialVersionUID = 5491619377434801248L;

	public static int WIDTH = 1080;
	/**
	 * Integer division: 1080 / 16 is 67, and 67 * 9 gives a height of 603 rather than an exact
	 * 16:9 value.
	 */
	public static int HEIGHT = WIDTH / 16 * 9;
	private boolean running;
	private final int ticksPerSecond = 60;

	public GameStateHandler handler;

	/**
	 * Slots are indexed from 0; currentLevel, GameStateHandler and Exit all walk this array by
	 * index.
	 */
	public Level[] levels = new Level[28];
	public int currentLevel = 0;

	public Menu menu;

	private Thread thread;

	private Keyhandler input;
	private Level level;

	/**
	 * Counts calls to restartLevel, so the restart is delayed by a number of ticks rather than by
	 * time.
	 */
	private int restartTimer = 0;

	private synchronized void start() {
		// A second start call leaves the one running loop alone.
		if (running || thread != null) {
			return;
		}
		running = true;
		thread = new Thread(this, "GameCanvas");
		thread.start();
	}

	private synchronized void stop() {
		try {
			thread.join();
			running = false;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public void setMenu(Menu menu) {
		this.menu = menu;
		if (this.menu != null) {
			// The menu receives the shared Keyhandler, so input must already exist; init creates
			// it just before the first setMenu call.
			this.menu.init(input, this);
		}
	}

	private void init() {
		handler = new GameStateHandler(this);
		input = new Keyhandler(this);
		Audio.menuMusic.loop();

		setMenu(new MainMenu());

		levels[0] = new Level("/level1.png", input, this);
		levels[1] = new Level("/level2.png", input, this);
		levels[2] = new Level("/level3.png", input, this);
		levels[3] = new Level("/level4.png", input, this);
		levels[4] = new Level("/level5.png", input, this);
		levels[5] = new Level("/level6.png", input, this);
		levels[6] = new Level("/level7.png", input, this);
		levels[7] = new Level("/level8.png", input, this);

		levels[8] = new Level("/level1.png", input, this);
		levels[9] = new Level("/level1.png", input, this);
		levels[10] = new Level("/level1.png", input, this);
		levels[11] = new Level("/level1.png", input, this);
		levels[12] = new Level("/level1.png", input, this);
		levels[13] = new Level("/level1.png", input, this);
		levels[14] = new Level("/level1.png", input, this);
		levels[15] = new Level("/level1.png", input, this);
		levels[16] = new Level("/level1.png", input, this);
		levels[17] = new Level("/level1.png", input, this);
		levels[18] = new Level("/level1.png", input, this);
		levels[19] = new Level("/level1.png", input, this);
		levels[20] = new Level("/level1.png", input, this);
		levels[21] = new Level("/level1.png", input, this);
		levels[22] = new Level("/level1.png", input, this);
		levels[23] = new Level("/level1.png", input, this);
		levels[24] = new Level("/level1.png", input, this);
		levels[25] = new Level("/level1.png", input, this);
		levels[26] = new Level("/level1.png", input, this);
		levels[27] = new Level("/level1.png", input, this);

		levels[6].setMovingLevel(true, 4);

		// Only the first slot starts unlocked; a saved game, if one loads, overwrites these flags
		// right after.
		levels[0].setUnlocked(true);

		// The current level is set before loading so that it is never null when the menu later
		// hands control over.
		level = levels[currentLevel];
		try {
			handler.loadGameState();
		} catch (IOException | ClassNotFoundException e) {
			e.printStackTrace();
		}
		if (menu == null) {
			level.init();
		}

	}

	public void changeLevel(int index) {
		// Indexes past the end are ignored. The same index is still re-initialised, which
		// restartLevel relies on to reset the current level.
		if (index >= levels.length) {
			return;
		}
		currentLevel = index;
		level = levels[currentLevel];
		level.init();
	}

	public void changeLevel() {
		// Advances to the next slot and initialises it.
		currentLevel++;
		level = levels[currentLevel];
		level.init();
	}

	public void restartLevel() {
		// Has to be called on each tick while a restart is pending. The counter passes 45 on the
		// 46th call, which clears the level, rebuilds it and resets the count.
		restartTimer++;
		if (restartTimer > 45) {
			level.removeAll();
			changeLevel(currentLevel);
			restartTimer = 0;
		}
	}

	private void tick() {
		if (menu != null) {
			menu.tick();
		} else {
			// Runs on every level tick; menu music is only started in init.
			Audio.menuMusic.stop();
			if (input.pause || input.escape) {
				// Both flags are cleared after opening the pause menu, so the same key press
				// cannot reopen it on the next tick.
				setMenu(new PauseMenu());
				input.escape = false;
				input.pause = false;
			} else {
				level.tick();
			}
		}
	}

	private void render() {
		BufferStrategy bs = getBufferStrategy();
		// The first call only sets up triple buffering and takes keyboard focus; drawing starts on
		// the next frame.
		if (bs == null) {
			requestFocus();
			createBufferStrategy(3);
			return;
		}

		Graphics g = bs.getDrawGraphics();

		// Clears the whole canvas to dark gray so the previous frame's contents never show
		// through.
		g.setColor(new Color(0x333333));
		g.fillRect(0, 0, WIDTH, HEIGHT);

		Graphics2D g2 = (Graphics2D) g;
		// Anti-aliasing magic
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

		if (menu != null) {
			menu.render(g);
		} else {
			level.render(g);
		}
		// The graphics are released before show presents the finished back buffer.
		g.dispose();
		bs.show();
	}

	public void run() {
		long timer = System.currentTimeMillis();
		long start = System.nanoTime();
		// One tick lasts 1e9 / 60, about 16,666,667 ns.
		double nsPerTick = 1000000000D / ticksPerSecond;
		double delta = 0;
		int frames = 0, ticks = 0;
		init();

		// Run while program is active
		while (running) {

			// Update delta variable as ticks go past
			long now = System.nanoTime();
			// Elapsed time is added as a fraction of a tick. For example, 25 ms adds 1.5, so one
			// tick runs and 0.5 carries into the next pass.
			delta += (now - start) / nsPerTick;
			start = now;

			// Update and render program at correct fps
			for (; delta >= 1; delta--) {
				tick();
				ticks++;
			}
			render();
			frames++;

			// Calculate and draw fps/tps
			while (System.currentTimeMillis() - timer >= 1000) {
				timer += 1000;
				System.out.println(ticks + "tps" + " | " + frames + "fps");
				frames = ticks = 0;
			}
		}
		stop();
	}

	/**
	 * Main
	 */
	public static void main(String[] args) {
		Game game = new Game();
		// Preferred, minimum and maximum are all equal, so pack sizes the non-resizable frame to
		// exactly 1080x603.
		game.setPreferredSize(new Dimension(WIDTH, HEIGHT));
		game.setMinimumSize(new Dimension(WIDTH, HEIGHT));
		game.setMaximumSize(new Dimension(WIDTH, HEIGHT));

		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.setResizable(false);
		frame.add(game);
		frame.pack();
		frame.setLocationRelativeTo(null);

		// The loop starts only after the frame is packed and shown.
		game.start();
	}
}
