/*
 * Shared base for the menu screens: holds the key handler and game given to init, plus the
 * selection index and tick counter that subclasses read and reset.
 */
package game.prototype.menu;

import game.prototype.Game;
import game.prototype.input.Keyhandler;
import game.prototype.level.Level;

import java.awt.Graphics;

public class Menu {

	protected int currentButton = 0;
	protected Keyhandler input;
	protected Level level;
	protected Game game;
	protected int tickCount = 0;
	
	public Menu(){}
	
	public void init(Keyhandler keyhandler, Game game){
		this.input = keyhandler;
		this.game = game;
	}
	
	public void tick(){}
	
	public void render(Graphics g){}
	

	
}
