/*
 * Lets the player pick a level from a grid of 4 rows by 7 columns, where row r and column c map to
 * level index c + r*7, and then starts it. tick moves the selection from the arrow flags and
 * refuses moves right or down onto locked levels. On space or enter it sets startMusic, changes
 * the level and clears the menu. render reads game.levels at indices 0 to 27, so the array needs
 * at least 28 entries. For each cell it draws a shadow, a border and a fill, plus the number if
 * the level is unlocked or a Locked label if not.
 */
package game.prototype.menu;

import game.prototype.Game;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class LevelSelectMenu extends Menu {

	/**
	 * Only the length of this array is used. Its 7 sets the number of columns per row and the
	 * stride in every index c + r*7.
	 */
	private final int[] columns = new int[7];
	/**
	 * Counts ticks for render, where every eighth value turns unlocked borders black to make them
	 * blink.
	 */
	private int flicker = 0;
	private int currentRow = 0;
	/**
	 * Static, so the flag is shared across instances and stays set after setMenu(null) discards
	 * this menu.
	 */
	public static boolean startMusic = false;
	
	@Override
	public void tick() {
		flicker++;
			
		// A move right or down is undone when the target level is locked; past the last level the
		// check wraps to the first row, as the row does below. Each flag is cleared so one key
		// press moves one step.
		if(input.right){
			currentButton++;
			if(game.levels[(currentButton + (currentRow * columns.length)) % game.levels.length].isUnlocked() == false){
				currentButton--;
			}
			input.right = false;
		}			
		if(input.left){
			currentButton--;
			input.left = false;
		}
		
		if(input.down){
			currentRow++;
			if(game.levels[(currentButton + (currentRow * columns.length)) % game.levels.length].isUnlocked() == false){
				currentRow--;
			}
			input.down = false;
		}
		if(input.up){
			currentRow--;
			input.up = false;
		}
		
		if(input.escape){
			game.setMenu(new MainMenu());
			input.escape = false;
		}
			
		// Clamps the column to 0..6. A row past 3 wraps back to 0.
		if(currentButton < 0){
			currentButton = 0;
		}
		if(currentButton >= columns.length){
			currentButton = columns.length - 1;
		}
			
		if(currentRow < 0){
			currentRow = 0;
		}
		if(currentRow >= 4){
			currentRow = 0;
		}
		
		if(input.space || input.enter){
			startMusic = true;
			// Example: row 2, column 3 starts level index 3 + 2*7 = 17, which render labels 18.
			game.changeLevel(currentButton + (currentRow * columns.length));
			game.setMenu(null);
			// Both flags are cleared so the same press does not act on whatever runs next.
			input.enter = input.space = false;
		}
	}
	
	@Override
	public void render(Graphics g) {
		Graphics2D g2 = (Graphics2D)g;
		
		Color color = new Color(0xff333333);
		g.setColor(color);
		g.fillRect(0, 0, Game.WIDTH, Game.HEIGHT);
		
		for(int r = 0; r < 4; r++){
			for(int c = 0; c < columns.length; c++){
	
				Color colorOne = Color.black;
				Color colorTwo = Color.green;
				
				g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.1f));
				g.setColor(Color.black);
				// Each cell is 100 pixels on a 125-pixel step. Column 0 starts at WIDTH/2 - 425
				// and column 6 ends at WIDTH/2 + 425, so the grid is centred. The shadow square
				// sits 5 pixels left of and below the cell.
				g.fillRect((Game.WIDTH/2 - 425) + c * 125 - 5, 110 + r * 125 + 5, 100, 100);
				g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1));
				
				if(game.levels[c + (r * columns.length)].isUnlocked() == false){
					colorOne = Color.black;
					colorTwo = Color.black;
				}
				
				// Only the selected cell keeps full opacity and gets a grey border. Every other
				// cell drops to 50% alpha.
				if(currentButton == c && currentRow == r){
					colorOne = Color.gray;
				} else {
					g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
				}
				
				// On flicker frames the black border also replaces the selected cell's grey, so
				// the selection blinks.
				if(game.levels[c + (r * columns.length)].isUnlocked() && flicker % 8 == 0){
					colorOne = Color.black;	
				}
				
				// Locked cells are all black and drop further to 25% alpha, overriding the 50% set
				// above.
				if(game.levels[c + (r * columns.length)].isUnlocked() == false){
					g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.25f));
				}
				g.setColor(colorOne);
				g.fillRect((Game.WIDTH/2 - 425) + c * 125, 110 + r * 125, 100, 100);
				g.setColor(colorTwo);
				g.fillRect(((Game.WIDTH/2 - 425) + 5) + c * 125, 110 + r * 125 + 5, 100 - 10, 100 - 10);
				
	
				g.setColor(Color.black);
				g.setFont(new Font("Impact", Font.PLAIN, 36));
				if(game.levels[c + (r * columns.length)].isUnlocked()){
					// The label is the 1-based level number. The y expression reduces to 170 +
					// r*125, which is the cell top plus 60, and x is the cell's left edge plus 40.
					g.drawString("" + ((c + 1) + (r * columns.length)), (Game.WIDTH/2 - 425) - 5 + c * 125 + 45, 115 + r * 150 + 45 + 10 - (r * 25));
				}
				
				if(game.levels[c + (r * columns.length)].isUnlocked() == false){
					// DRAW TEXT "LOCKED"
					g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f));
					g.setColor(Color.white);
					g.setFont(new Font("Impact", Font.ITALIC, 18));
					g.drawString("Locked", 95 + c * 125 + 45, 115 + r * 125 + 45);
				}
				
				// Alpha is reset for each cell so the next cell, and the title after the loop,
				// start opaque.
				g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1));
			}
		}
		
		g.setColor(Color.black);
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.35f));
		g.setFont(new Font("Impact", Font.PLAIN, 84));
		g.drawString("[ LEVEL SELECTION ]", 205, 95);
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1));
		g.setColor(Color.green);
		g.setFont(new Font("Impact", Font.PLAIN, 84));
		g.drawString("[ LEVEL SELECTION ]", 210, 90);
		
		g.setFont(new Font("Impact", Font.PLAIN, 18));
		g.drawString("Press [  ESC  ] to return to main menu", 800, 600);
		
	}
}
