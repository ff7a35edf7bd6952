package game.prototype.level;

import game.prototype.Game;
import game.prototype.ability.DashAbility;
import game.prototype.audio.Audio;
import game.prototype.entity.BasicEnemy;
import game.prototype.entity.Block;
import game.prototype.entity.CameraMover;
import game.prototype.entity.Entity;
import game.prototype.entity.Exit;
import game.prototype.entity.MovingPlatform;
import game.prototype.entity.Player;
import game.prototype.entity.ReverseBlock;
import game.prototype.entity.ShootingBlock;
import game.prototype.entity.Spike;
import game.prototype.entity.TimedBlock;
import game.prototype.entity.particle.ParticleSpawner;
import game.prototype.gfx.Camera;
import game.prototype.gfx.ImageLoader;
import game.prototype.input.Keyhandler;
import game.prototype.level.handler.EntityHandler;
import game.prototype.menu.LevelSelectMenu;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.Serializable;

public class Level implements Serializable{
	
	private static final long serialVersionUID = -313107432437984597L;
	
	public double spawnX, spawnY;
	
	private int musicStartTimer = 0;
	private int cameraResetTimer = 0;
	private int cameraSpeed = 0;
	
	public Player player;
	public EntityHandler handler;
	public Keyhandler input;
	
	private ImageLoader loader;
	private Camera camera;
	private String levelpath;
	private Game game;
	private LevelMessage message;
	private HUD hud;
	
	public boolean unlocked = false;

	private boolean movingLevel = false;
	
	/** 
	 * create level based on the passed level path
	 * keep the keyhandler for all classes that use level
	 * @param levelpath
	 * @param input
	 * @param game
	 */
	public Level(String levelpath, Keyhandler input, Game game) {
		this.levelpath = levelpath;
		this.game = game;
		this.input = input;
	}
	
	/**
	 * initialize all desired components to level specs
	 * set up level messages
	 */
	public void init() {
		// handler, loader and camera must exist before createLevel, which adds entities and hands
		// the camera to camera movers.
		handler = new EntityHandler(this);
		hud = new HUD(this, game);
		loader = new ImageLoader();
		camera = new Camera(0, 0);
		message = new LevelMessage(game);
		createLevel();
	}
	
	/**  
	 * if restart button is pressed then restart
	 * 
	 * if the level is set to scroll then scroll at given speed
	 * 
	 * if the player dies then reset the camera after a short delay
	 * 
	 * if player gets left behind by the scrolling screen then death
	 * 
	 * if player falls out of the level then restart
	 * 
	 * start the game music a short while after the level was selected
	 */
	public void tick() {
		if(input.restart) {
			removeAll();
			game.changeLevel(game.currentLevel);
		}
		
		if(movingLevel) {
			// Scrolling only starts once the player has moved right of the spawn point.
			if(player.x > spawnX) {
				camera.scroll(cameraSpeed);
			}
			
			// While the player is dead, the camera returns to the start once the timer passes 44,
			// i.e. on the 45th tick.
			if(player.health <= 0) {
				cameraResetTimer++;
				
				if(cameraResetTimer > 44) {
					camera.x = 0;
					cameraResetTimer = 0;
				}
			}
			
			// -camera.x is the world x at the left screen edge, so this fires when the scrolling
			// view overtakes the player; the health check keeps it to one burst.
			if(player.x <= -camera.x && player.health > 0) {
				add(new ParticleSpawner(player.x, player.y, this, Color.green, 27));
				player.health = 0;
			}
		}
		
		handler.tick();
		
		// Dropping below the bottom 32 px of the screen restarts the level; the health guard skips
		// a player already dead.
		if(player.y > Game.HEIGHT - 32 && player.health > 0) {
			add(new ParticleSpawner(player.x, player.y, this, Color.green, 27));			
			restartLevel();
		}
		message.tick();
		
		// Music starts 40 ticks after the menu raises startMusic; clearing the flag keeps it from
		// restarting.
		if(LevelSelectMenu.startMusic)
			musicStartTimer++;
		
		if(musicStartTimer >= 40) {
			Audio.gameMusic.loop();
			musicStartTimer = 0;
			LevelSelectMenu.startMusic = false;
		}
	}
	
	/** 
	 * render the background and the level messages
	 * render entities shifted by the camera, outlines first
	 * render the HUD over everything else
	 */
	public void render(Graphics g) {
		Graphics2D g2 = (Graphics2D)g;

		g.setColor(Color.gray);
		g.fillRect(0, 0, Game.WIDTH, Game.HEIGHT);
		
		this.message.render(g);
		
		// Entities are drawn in world coordinates; translating back afterwards keeps the HUD fixed
		// on screen.
		g2.translate(camera.x, camera.y);
		// Outlines come first so the shadows sit beneath the entities.
		handler.renderOutline(g);
		handler.render(g);
		g2.translate(-camera.x, -camera.y);
		hud.render(g);
	}
	 
	/** 
	 * create level based on the pixel reads of the level image
	 */
	public void createLevel() {
		// Each pixel is one 32 px tile: pixel (3, 2) places its entity at (96, 64). Colors match
		// only at full alpha; any other color leaves the tile empty.
		BufferedImage level = loader.loadImage(levelpath);
		
		// Scanned row by row; with several player pixels each is added, but player and spawn keep
		// the last one found.
		for(int y = 0; y < level.getHeight(); y++) {
			for(int x = 0; x < level.getWidth(); x++) {

				int pixel = level.getRGB(x, y);
				
				switch(pixel) {
				
				case 0xFFFFFFFF: // White and solid
					add(new Block(x * 32, y * 32, this));
					break;
			
				case 0xFFFF0000: // Red and enemy					
					add(new BasicEnemy(x * 32, y * 32, this));					
					break;

				case 0xFF0026FF: // Blue and player spawn					
					player = new Player(x * 32, y * 32, this);
					spawnX = x * 32;
					spawnY = y * 32;
					add(player);
					break;
					
				case 0xFFFF6A00: // Orange and reverse block					
					add(new ReverseBlock(x * 32, y * 32, this));					
					break; 

				case 0xFFFF00DC: // Pink and timed block					
					add(new TimedBlock(x * 32, y * 32, this));					
					break; 
					
				case 0xFFFFD800: // Yellow and dash ability
					add(new DashAbility(x * 32, y * 32, this));					
					break; 
					
				case 0xFF600000: // Dark red spikes pointing down
					add(new Spike(x * 32, y * 32, this, "bottom"));
					break;
					
				case 0xFF808080: // Gray horizontal moving platform
					add(new MovingPlatform(x * 32, y * 32, this, "horizontal"));
					break;
					
				case 0xFF303030: // Dark gray vertical moving platform
					add(new MovingPlatform(x * 32, y * 32, this, "vertical"));	
					break;
					
				case 0xFF7F0000: // Dark red spikes pointing up
					add(new Spike(x * 32, y * 32, this, "top"));
					break;
					
				case 0xFF007F46: // Dark green shooting block pointing right
					add(new ShootingBlock(x * 32, y * 32, this, "right"));	
					break;
					
				case 0xFF007F7F: // Teal shooting block pointing left
					add(new ShootingBlock(x * 32, y * 32, this, "left"));	
					break;

				case 0xFF4CFF00: // Green level exit
					add(new Exit(x * 32, y * 32, this, game));	
					break;
					
				case 0xFF00FF90: // Light green camera mover
					add(new CameraMover(x * 32, y * 32, this, camera));
					break;
				}
			}
		}
	}
	
	public void changeLevel() {
		game.changeLevel();
	}
	
	public void restartLevel() {
		game.restartLevel();
	}
	
	/**
	 * whether the level exit is unlocked
	 * @return
	 */
	public boolean isUnlocked() {
		return unlocked;
	}

	/**
	 * boolean set if the level should move the camera or not and how fast to scroll camera
	 * @param moving
	 * @param speed
	 */
	public void setMovingLevel(boolean moving, int speed) {
		this.movingLevel = moving;
		this.cameraSpeed = speed;
	}
	
	/**
	 * If the passed boolean is set to true then the level is unlocked, 
	 * else the exit is locked
	 * @param unlocked
	 */
	public void setUnlocked(Boolean unlocked) {
		// A null argument throws NullPointerException when unboxed.
		this.unlocked = unlocked;
	}

	/**
	 * add passed entity to the handler
	 * @param e
	 */
	public void add(Entity e) {
		// Valid only after init, which creates the handler.
		handler.entities.add(e);
	}
	
	/**
	 * remove passed entity from the handler
	 * @param e
	 */
	public void remove(Entity e) {
		handler.entities.remove(e);
	}
	
	public void removeAll() {
		// iterate backwards so removing doesn't shift the entities still to be removed
		for(int i = handler.size() - 1; i >= 0; i--) {
			handler.entities.remove(i);
		}
	}
}
