/*
 * Holds the plugin's two YAML configurations, mysql.yml for the connection and config.yml for the
 * main settings. enable() must run before reload() or either accessor, since both fields stay null
 * until then. Each accessor returns the data currently loaded, so callers see values from the
 * latest reload.
 */
package ru.pririlio.mythicaltrader.plugin.settings;

import ru.pririlio.mythicaltrader.libraries.space.arim.dazzleconf.ConfigurationOptions;
import ru.pririlio.mythicaltrader.libraries.space.arim.dazzleconf.sorter.AnnotationBasedSorter;
import ru.pririlio.mythicaltrader.plugin.MythicalTrader;
import ru.pririlio.mythicaltrader.plugin.settings.config.MainConfig;
import ru.pririlio.mythicaltrader.plugin.settings.config.MySQLConfig;

public class Settings {
    private final MythicalTrader plugin;

    private Configuration<MySQLConfig> mysqlConfig;
    private Configuration<MainConfig> config;

    public Settings(MythicalTrader plugin) {
        this.plugin = plugin;
    }

    public void enable() {
        // Both files share these options. Single values are accepted where a collection is
        // expected, and keys are ordered by their annotations.
        ConfigurationOptions options =
                new ConfigurationOptions.Builder()
                        .setCreateSingleElementCollections(true)
                        .sorter(new AnnotationBasedSorter())
                        .build();

        mysqlConfig = Configuration.create(plugin, "mysql.yml", MySQLConfig.class, options);
        config = Configuration.create(plugin, "config.yml", MainConfig.class, options);
    }

    public void reload() {
        // Both files are read again, so edited levels take effect at once.
        mysqlConfig.reloadConfig();
        config.reloadConfig();
    }

    public MySQLConfig mysqlConfig() {
        return mysqlConfig.data();
    }

    public MainConfig config() {
        return config.data();
    }
}
