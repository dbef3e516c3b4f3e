// Stand-in for the Bukkit API of a Minecraft server, which can't be had here: only what Alvatec uses.
// The YAML work is done by org.bspfsystems:yamlconfiguration, whose final class this wraps.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class YamlConfiguration {
    private org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml = new org.bspfsystems.yamlconfiguration.file.YamlConfiguration();

    /** Empty for a missing file. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration cfg = new YamlConfiguration();
        if (file.exists()) {
            cfg.yaml = org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(file);
        }
        return cfg;
    }

    public void set(String path, Object value) {
        yaml.set(path, value);
    }

    public String getString(String path) {
        return yaml.getString(path);
    }

    public int getInt(String path) {
        return yaml.getInt(path);
    }

    public List<String> getStringList(String path) {
        return yaml.getStringList(path);
    }

    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        yaml.save(file);
    }
}
