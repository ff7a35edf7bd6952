/*
 * Turns key events into boolean flags that game code polls on each tick. The constructor registers
 * the handler on the game component. From then on, a key press sets its flag and the matching
 * release clears it, so each flag shows whether that key is currently held.
 */
package game.prototype.input;

import game.prototype.Game;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.Serializable;

public class Keyhandler extends KeyAdapter implements Serializable{

	private static final long serialVersionUID = 28758619330529016L;
	/**
	 * Flags are public and read directly by other classes. Level.tick restarts the level on every
	 * tick in which restart is true, so it stays true for as long as R is held.
	 */
	public boolean right, left, up, down, x, z, pause, space, enter, escape, restart;

	/**
	 * Grab the desired keypresses for later use
	 * @param game
	 */
	public Keyhandler(Game game) {
		// Registering here means creating the object is all the setup it needs.
		game.addKeyListener(this);
	}
	
	@Override
	public void keyPressed(KeyEvent e) {
		
		// Each check is a separate if rather than an else chain, so every flag test runs for every
		// event.
		if(e.getKeyCode() == KeyEvent.VK_R)
			this.restart = true;
		if(e.getKeyCode() == KeyEvent.VK_RIGHT)
			this.right = true;
		if(e.getKeyCode() == KeyEvent.VK_LEFT) 
			this.left = true;
		if(e.getKeyCode() == KeyEvent.VK_UP) 
			this.up = true;
		if(e.getKeyCode() == KeyEvent.VK_DOWN) 
			this.down = true;
		if(e.getKeyCode() == KeyEvent.VK_X)
			this.x = true;
		if(e.getKeyCode() == KeyEvent.VK_Z)
			this.z = true;
		if(e.getKeyCode() == KeyEvent.VK_SPACE)
			this.space = true;
		if(e.getKeyCode() == KeyEvent.VK_ENTER)
			this.enter = true;
		if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
			this.escape = true;
		if(e.getKeyCode() == KeyEvent.VK_P)
			this.pause = true;
	}
	
	/**
	 * Each flag set in keyPressed is cleared here on the matching key release, so no flag stays
	 * set after its key is let go.
	 */
	@Override
	public void keyReleased(KeyEvent e) {
		if(e.getKeyCode() == KeyEvent.VK_R)
			this.restart = false;
		if(e.getKeyCode() == KeyEvent.VK_RIGHT)
			this.right = false;
		if(e.getKeyCode() == KeyEvent.VK_LEFT)
			this.left = false;
		if(e.getKeyCode() == KeyEvent.VK_UP) 
			this.up = false;
		if(e.getKeyCode() == KeyEvent.VK_DOWN) 
			this.down = false;
		if(e.getKeyCode() == KeyEvent.VK_X)
			this.x = false;
		if(e.getKeyCode() == KeyEvent.VK_SPACE)
			this.space = false;
		if(e.getKeyCode() == KeyEvent.VK_ENTER)
			this.enter = false;
		if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
			this.escape = false;
		if(e.getKeyCode() == KeyEvent.VK_P)
			this.pause = false;
		if(e.getKeyCode() == KeyEvent.VK_Z)
			this.z = false;
	}
}
