/*
 * Saves and restores which levels are unlocked, using Java serialization into a file under the
 * user's home directory. The file holds one Boolean object per slot of game.levels, in index
 * order. Loading assigns into existing Level objects, so the levels array must be filled first;
 * saving writes whatever the flags are at call time.
 */
package game.prototype;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class GameStateHandler {

	private Game game;

	private ObjectOutputStream out = null;
	private BufferedOutputStream outFile = null;
	private ObjectInputStream in = null;
	private BufferedInputStream inFile = null;
	private File file = null;

	public GameStateHandler(Game game) {
		this.game = game;
	}

	public void saveGameState() throws IOException {
		try {
			// The child name uses backslash separators, so it names a file inside a Documents
			// folder only where backslash is the path separator.
			file = new File(System.getProperty("user.home"), "\\Documents\\SavedGameDataStuff.dat");
			if (!file.exists()) {
				file.createNewFile();
			}
			outFile = new BufferedOutputStream(new FileOutputStream(file));
			out = new ObjectOutputStream(outFile);
			// Writes one object per slot in index order; loadGameState reads them back in the same
			// order and count.
			for (int i = 0; i < game.levels.length; i++) {
				out.writeObject(game.levels[i].unlocked);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				out.close();
			}
			if (outFile != null) {
				outFile.close();
			}
		}
	}

	public void loadGameState() throws IOException, ClassNotFoundException {
		try {
			file = new File(System.getProperty("user.home"), "\\Documents\\SavedGameDataStuff.dat");
			System.out.println(System.getProperty("user.home") + "\\Documents\\SavedGameDataStuff.dat");
			// A newly created file is empty, so the ObjectInputStream constructor fails reading
			// the stream header. That IOException is caught below and the unlock defaults set in
			// Game.init stay.
			if (!file.exists()) {
				file.createNewFile();
			}
			inFile = new BufferedInputStream(new FileInputStream(file));
			in = new ObjectInputStream(inFile);
			for (int i = 0; i < game.levels.length; i++) {
				// A file holding fewer entries than there are slots stops with an IOException part
				// way, leaving the earlier slots already restored.
				game.levels[i].unlocked = (Boolean) in.readObject();
			}
		} catch (IOException e) {
			System.err.println("Creating save game file...");
		} finally {
			if (in != null) {
				in.close();
			}
			if (inFile != null) {
				inFile.close();
			}
		}
	}
}
