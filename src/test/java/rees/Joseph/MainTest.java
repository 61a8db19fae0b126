/*
 * Drives the plug-in end to end through the stub server: each run starts a fresh plug-in on a
 * temporary folder with operator Alice and plain player Bob, feeds typed command lines, and
 * returns everything printed. Assertions check both the chat lines and the warnings file the
 * plug-in leaves at plugins/SquishMain/Player warnings.yml. Because every run builds a new plug-in
 * instance, anything that survives between runs must come from that file.
 */
package rees.Joseph;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Scanner;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	// Starts the stand-in server on the temporary folder and returns what the players are shown.
	String run(String input) throws Exception
	{
		PrintStream console = System.out;
		ByteArrayOutputStream shown = new ByteArrayOutputStream();
		// Players print their messages to standard output, so redirecting it captures the chat;
		// autoflush keeps nothing buffered.
		System.setOut(new PrintStream(shown, true, "UTF-8"));
		try
		{
			JavaPlugin.start(folder.getRoot(), new String[] {"+Alice", "Bob"}, new Scanner(input));
		}
		finally
		{
			// Restored in finally so a failing run does not leave later tests writing into the
			// buffer.
			System.setOut(console);
		}
		return shown.toString("UTF-8");
	}

	String warningsFile() throws Exception
	{
		return Files.readString(folder.getRoot().toPath().resolve("plugins/SquishMain/Player warnings.yml"));
	}

	@Test
	public void restartGoesOnFromTheStoredCount() throws Exception
	{
		// An empty run only enables the plug-in, which must create the file with its header and an
		// empty map.
		run("");
		assertEquals("# Player warnings config\n# do not mess with unless you know what your doing.\n{}\n", warningsFile());
		run("Alice /warn Bob\n");
		// The second run is a new instance, so "warning 2" proves the count was read back from the
		// file.
		assertTrue(run("Alice /warn Bob\n").contains("[Bob] §cYou have been warned, warning 2 out of 6."));
	}

	@Test
	public void warnCountsAndKicksAtThreeAndBansAtSix() throws Exception
	{
		String shown = run("Alice /warn Bob\n".repeat(6));
		assertTrue(shown.startsWith("[Bob] §cYou have been warned, warning 1 out of 6.\n[Alice] §6Player has been warned, they now have 1 warnings.\n"));
		assertTrue(shown.contains("3 warnings.\nBob was kicked: Please come back"));
		// Six warnings: a kick appears by the third, and the sixth ends in a ban kick followed by
		// setBanned(true).
		assertTrue(shown.endsWith("6 warnings.\nBob was kicked: You have been permanately banned. (You recieved way to many warnings)\nBob banned: true\n"));
		// Splitting on "kicked" gives one more piece than there are occurrences, so this expects
		// exactly four kicks.
		assertEquals(4, shown.split("kicked").length - 1);
	}

	@Test
	public void unwarnLowersTheStoredCount() throws Exception
	{
		assertTrue(run("Alice /warn Bob\nAlice /unwarn Bob\n").endsWith("[Bob] §aYou have been unwarned, you now have 0 warnings.\n[Alice] §6Player has been unwarned, they now have 0 warnings.\n"));
		assertTrue(warningsFile().endsWith("Warns: 0\n"));
	}

	@Test
	public void wrongArgumentsAndNoPermissionStoreNothing() throws Exception
	{
		// Missing or extra arguments and an offline name (Carol) all give the usage error; Bob
		// lacks the permission.
		assertEquals("[Alice] §cError. Try instead /warn [Player].\n".repeat(3)
				+ "[Alice] §cError. Try instead /unwarn [Player].\n"
				+ "[Bob] §cNo permission. If you believe this is an error, just add squishmain.warn to your permissions.\n",
				run("Alice /warn\nAlice /warn Bob Alice\nAlice /warn Carol\nAlice /unwarn Carol\nAlice /unwarn\nBob /warn Alice\n"));
		// None of those commands may create a "Warns" entry in the file.
		assertFalse(warningsFile().contains("Warns"));
	}
}
