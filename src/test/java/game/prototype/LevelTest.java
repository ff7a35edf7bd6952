/*
 * Checks gameplay by its numbers. Each test starts a level with play, sets keys on the shared
 * input, advances with tick, and asserts positions, health, entity IDs and camera offsets. Several
 * loops tick until a condition holds, but each is capped so that a broken level fails an assert
 * instead of hanging.
 */
package game.prototype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import game.prototype.entity.Entity;
import game.prototype.entity.EntityID;
import game.prototype.entity.Player;
import game.prototype.entity.VoidBlock;
import game.prototype.entity.projectile.Bullet;
import game.prototype.level.Level;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.EnumSet;
import java.util.Set;

import org.junit.Test;

public class LevelTest extends GameHarness {

	@Test
	public void levelImagesHoldEveryEntityOfCreateLevel() {
		// Null IDs are skipped, and the union over levels 1 to 8 must equal every EntityID.
		Set<EntityID> found = EnumSet.noneOf(EntityID.class);
		for (int n = 1; n <= 8; n++) {
			for (Entity e : play(n).handler.entities) {
				if (e.entityID() != null) {
					found.add(e.entityID());
				}
			}
		}
		found.add(EntityID.Bullet); // fired, not placed
		assertEquals(EnumSet.allOf(EntityID.class), found);
	}

	@Test
	public void playerRunsIsStoppedByBlocksAndLands() throws Exception {
		Level level = play(1);
		input.right = true;
		tick(10);
		// The player starts at x 32 and moves 5 a tick, so 10 ticks give 82.
		assertEquals(82, level.player.x, 0);
		tick(90);
		assertEquals(416, level.player.x, 0); // the wall at x 448
		input.right = false;
		// Each jump gets 60 ticks, and the player ends back on the floor at y 512.
		assertTrue(jumpHeight(level, 2) < jumpHeight(level, 10));
		assertEquals(512, level.player.y, 1);
	}

	private int jumpHeight(Level level, int held) throws Exception {
		// The lowest y reached is the jump's top, returned as its height above the floor at 512; x
		// is held only for the first held ticks.
		double top = level.player.y;
		for (int i = 0; i < 60; i++) {
			input.x = i < held;
			tick(1);
			top = Math.min(top, level.player.y);
		}
		return (int) (512 - top);
	}

	@Test
	public void hudShowsOneHeartPerHealth() {
		Level level = play(1);
		// At full health a heart shows at x 85. At 2 health that spot is empty but the one 32 to
		// the left, at 53, is still red.
		assertTrue(heartAt(level, 85));
		level.player.health = 2;
		assertFalse(heartAt(level, 85));
		assertTrue(heartAt(level, 53));
	}

	@Test
	public void voidBlockDrawsItsTexture() {
		BufferedImage screen = new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB);
		new VoidBlock(0, 0, play(1)).render(screen.getGraphics());
		assertTrue(screen.getRGB(16, 16) != 0);
	}

	private boolean heartAt(Level level, int x) {
		BufferedImage screen = new BufferedImage(Game.WIDTH, Game.HEIGHT, BufferedImage.TYPE_INT_RGB);
		level.render(screen.getGraphics());
		// One pixel of the HUD row at y 590 counts as a heart when it is strongly red.
		Color c = new Color(screen.getRGB(x, 590));
		return c.getRed() > 150 && c.getGreen() < 50;
	}

	@Test
	public void spikeKillsAndTheLevelRestarts() throws Exception {
		Level level = play(2);
		Player player = level.player;
		input.right = true;
		for (int i = 0; i < 60 && player.health > 0; i++) {
			tick(1);
		}
		assertEquals(0, player.health);
		input.right = false;
		// The dead player stays for 45 ticks and is replaced on the 46th by a new one at x 32.
		tick(45);
		assertSame(player, level.player);
		tick(1);
		assertNotSame(player, level.player);
		assertEquals(32, level.player.x, 0);
	}

	@Test
	public void restartOnRAndOnFallingOut() throws Exception {
		Level level = play(6);
		Player player = level.player;
		input.right = true;
		for (int i = 0; i < 200 && player == level.player; i++) {
			tick(1);
		}
		assertNotSame(player, level.player);
		assertTrue(level.player.x < 40);
		input.right = false;
		tick(10);
		player = level.player;
		// After falling out of level 6, the restart key replaces the player on the very next tick.
		input.restart = true;
		tick(1);
		assertNotSame(player, level.player);
		assertEquals(32, level.player.x, 0);
	}

	@Test
	public void platformsCarryThePlayerAndTurn() throws Exception {
		Level level = play(4);
		Entity horizontal = null, vertical = null;
		for (Entity e : level.handler.entities) {
			if (e.entityID() == EntityID.MovingPlatform) {
				// The platform at y 544 is taken as the horizontal one; any other becomes the
				// vertical one.
				if (e.y == 544) horizontal = e;
				else vertical = e;
			}
		}
		double right = 0, top = 600;
		for (int i = 0; i < 150; i++) {
			tick(1);
			right = Math.max(right, horizontal.x);
			top = Math.min(top, vertical.y);
		}
		// right + 96 is the platform's right edge, so it never passes the block at 672, and an x
		// below the maximum shows it turned back.
		assertTrue(right + 96 <= 672 && horizontal.x < right); // turned at the block at x 672
		assertTrue(top > 320 && top < 352); // turned at the reverse block at y 320
		// Standing 32 in from its left end and 32 above it, the player must ride within 3 pixels
		// and stay exactly on top.
		level.player.x = horizontal.x + 32;
		level.player.y = horizontal.y - 32;
		tick(20);
		assertEquals(horizontal.x + 32, level.player.x, 3);
		assertEquals(horizontal.y - 32, level.player.y, 0);
		input.down = true; // lets go
		tick(10);
		assertTrue(level.player.y > horizontal.y - 32);
	}

	@Test
	public void timedBlockBurstsAndComesBack() throws Exception {
		Level level = play(8);
		Entity block = first(level, EntityID.TimedBlock);
		level.player.x = block.x;
		level.player.y = block.y - 40;
		// The player falls from 40 above until it stands on the block, 32 above its top, or 20
		// ticks pass.
		for (int i = 0; i < 20 && level.player.y < block.y - 32; i++) {
			tick(1);
		}
		level.player.x = 32; // back on the floor, so the level goes on
		level.player.y = 512;
		// The block keeps its ID for 15 ticks and reads null after the 16th.
		tick(15);
		assertEquals(EntityID.TimedBlock, block.entityID());
		tick(1);
		assertNull(block.entityID());
		// A bullet 10 pixels inside the burst block survives a tick, and 130 ticks later the block
		// has its ID back.
		Bullet bullet = new Bullet(block.x, block.y + 10, 6, 15, 12, level);
		level.add(bullet);
		tick(1);
		assertTrue(level.handler.entities.contains(bullet)); // flies through the burst block
		tick(130);
		assertEquals(EntityID.TimedBlock, block.entityID());
	}

	@Test
	public void shootingBlocksFireBulletsThatBurstAndKill() throws Exception {
		Level level = play(5);
		// No bullet exists after 49 ticks; the 50th tick fires them, and the one lower than y 500
		// is tracked.
		tick(49);
		assertNull(first(level, EntityID.Bullet));
		tick(1);
		Entity bullet = null;
		for (Entity e : level.handler.entities) {
			if (e.entityID() == EntityID.Bullet && e.y > 500) bullet = e;
		}
		tick(130);
		assertFalse(level.handler.entities.contains(bullet)); // burst on the block under the spawn
		assertEquals(3, level.player.health);
		level.player.x = 600;
		level.player.y = 512;
		for (int i = 0; i < 60 && level.player.health > 0; i++) {
			tick(1);
		}
		assertEquals(0, level.player.health);
	}

	@Test
	public void dashComesWithThePickup() throws Exception {
		Level level = play(6);
		// Before the pickup, z leaves the player at 32.
		input.z = true;
		tick(1);
		assertEquals(32, level.player.x, 0);
		input.z = false;
		input.right = true;
		for (int i = 0; i < 60 && first(level, EntityID.DashAbility) != null; i++) {
			tick(1);
		}
		assertNull(first(level, EntityID.DashAbility));
		input.right = false;
		double x = level.player.x;
		input.z = true;
		tick(10);
		assertEquals(x + 150, level.player.x, 0);
		tick(5);
		assertEquals(x + 150, level.player.x, 0); // one dash a press
		// One tick left moves 5, to x + 145, and a dash from there goes 150 back: x + 150 - 5 -
		// 150 = x - 5.
		input.left = true;
		tick(1);
		input.left = false;
		input.z = true;
		tick(10);
		assertEquals(x - 5, level.player.x, 0);
	}

	@Test
	public void cameraMoverSlidesTheViewAScreen() throws Exception {
		Level level = play(6);
		level.player.x = 1000;
		input.right = true;
		tick(20);
		input.right = false;
		tick(60);
		// From x 1000, walking right shifts the camera one screen, to -Game.WIDTH; walking left
		// returns it to 0.
		assertEquals(-Game.WIDTH, cameraX(level), 0);
		input.left = true;
		tick(20);
		input.left = false;
		tick(60);
		assertEquals(0, cameraX(level), 0);
	}

	@Test
	public void exitUnlocksSavesAndStartsTheNextLevel() throws Exception {
		Level level = play(1);
		level.player.x = 900;
		input.right = true;
		for (int i = 0; i < 40 && level.handler.entities.contains(level.player); i++) {
			tick(1);
		}
		assertTrue(game.levels[1].isUnlocked());
		// newGame reads the save, so level 2 being unlocked there shows the save was written.
		assertTrue(newGame().levels[1].isUnlocked());
		tick(40);
		// The next level starts 41 ticks after the exit: index 0 after 40 ticks, index 1 after the
		// 41st.
		assertEquals(0, game.currentLevel);
		tick(1);
		assertEquals(1, game.currentLevel);
	}

	@Test
	public void enemiesReAimAtThePlayerEvery71Ticks() throws Exception {
		Level level = play(3);
		level.player.x = 600;
		Entity enemy = first(level, EntityID.Enemy);
		// With the player at 600, the enemy still steps left on tick 70 and turns right on tick
		// 71.
		tick(69);
		double x = enemy.x;
		tick(1);
		assertTrue(enemy.x < x); // walking away, turned by the reverse block
		x = enemy.x;
		tick(1);
		assertTrue(enemy.x > x);
	}

	@Test
	public void stompKillsAnEnemyAndASideTouchCostsAHeart() throws Exception {
		Level level = play(3);
		Entity enemy = first(level, EntityID.Enemy);
		level.player.x = enemy.x;
		level.player.y = enemy.y - 60;
		for (int i = 0; i < 30 && enemy.entityID() != null; i++) {
			tick(1);
		}
		assertNull(enemy.entityID());
		double y = level.player.y;
		tick(5);
		// Within 5 ticks of the stomp, the player rises more than 50 pixels.
		assertTrue(level.player.y < y - 50); // the high bounce
		tick(40);
		enemy = first(level, EntityID.Enemy);
		// Placed on the floor 40 left of the next enemy, the player loses one heart within 100
		// ticks and no more over the next 20.
		level.player.x = enemy.x - 40;
		level.player.y = 512;
		for (int i = 0; i < 100 && level.player.health == 3; i++) {
			tick(1);
		}
		assertEquals(2, level.player.health);
		tick(20);
		assertEquals(2, level.player.health); // flinching
	}

	@Test
	public void scrollingLevelKillsThePlayerItOvertakes() throws Exception {
		Level level = play(7);
		tick(10);
		assertEquals(0, cameraX(level), 0);
		input.right = true;
		tick(2);
		input.right = false;
		tick(10);
		// The camera stays at 0 until the player moves. After 2 ticks right and 10 idle ticks it
		// is at -44 and goes on scrolling.
		assertEquals(-44, cameraX(level), 0);
		Player player = level.player;
		for (int i = 0; i < 60 && player.health > 0; i++) {
			tick(1);
		}
		assertEquals(0, player.health);
		// The player dies once the view's left edge, -cameraX, reaches its x; 46 ticks later there
		// is a new player and the camera is back at 0.
		assertTrue(-cameraX(level) >= player.x);
		tick(46);
		assertNotSame(player, level.player);
		assertEquals(0, cameraX(level), 0);
	}
}
