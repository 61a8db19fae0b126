/*
 * Keeps a two-level map of section to key to value, loaded with SnakeYAML when the object is built
 * and written back by saveConfig in block style under the header lines, each prefixed "# ". get
 * and set both split a path at its first dot only, so "a.b.c" is section "a", key "b.c", and a
 * path needs at least one dot. Changes live only in memory until saveConfig runs.
 */
package rees.Joseph;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * One YAML file of sections. A path is "section.key".
 */
public class MyConfig
{
	File theFile;
	String[] header;
	/**
	 * Insertion order is kept so saved sections come out in the order they were first set.
	 */
	Map<String, Map<String, Object>> sections = new LinkedHashMap<>();

	public MyConfig(File theFile, String[] header)
	{
		this.theFile = theFile;
		this.header = header;
		if (theFile.exists())
		{
			try (FileReader theReader = new FileReader(theFile, StandardCharsets.UTF_8))
			{
				Map<String, Map<String, Object>> loaded = new Yaml().load(theReader);
				if (loaded != null)
				{
					// An empty file loads as null, so the empty map is kept instead.
					sections = loaded;
				}
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
		}
	}

	public Object get(String path, Object fallback)
	{
		String[] keys = path.split("\\.", 2);
		Map<String, Object> theSection = sections.get(keys[0]);
		// A missing section, a missing key and a stored null all end in the fallback.
		Object value = theSection == null ? null : theSection.get(keys[1]);
		return value == null ? fallback : value;
	}

	public void set(String path, Object value)
	{
		String[] keys = path.split("\\.", 2);
		// Creates the section on first use, so setting "Warns.Bob" on an empty config adds a
		// "Warns" section.
		sections.computeIfAbsent(keys[0], section -> new LinkedHashMap<>()).put(keys[1], value);
	}

	public void saveConfig()
	{
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (FileWriter theWriter = new FileWriter(theFile, StandardCharsets.UTF_8))
		{
			// A header of {"a", "b"} writes "# a\n# b\n" before the YAML; an empty map then dumps
			// as "{}".
			theWriter.write("# " + String.join("\n# ", header) + "\n");
			new Yaml(options).dump(sections, theWriter);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
