/*
 * Holds the values of one dazzleconf-mapped YAML file in the plugin's data folder. create builds a
 * helper with a SnakeYAML factory for the given interface and options and loads at once, so data()
 * has values as soon as create returns; reloadConfig swaps in freshly read values.
 */
package ru.pririlio.mythicaltrader.plugin.settings;

import lombok.SneakyThrows;
import ru.pririlio.mythicaltrader.libraries.space.arim.dazzleconf.ConfigurationOptions;
import ru.pririlio.mythicaltrader.libraries.space.arim.dazzleconf.ext.snakeyaml.SnakeYamlConfigurationFactory;
import ru.pririlio.mythicaltrader.libraries.space.arim.dazzleconf.helper.ConfigurationHelper;
import ru.pririlio.mythicaltrader.plugin.MythicalTrader;

/**
 * One YAML file in the plugin's data folder, written with its defaults when missing.
 */
public final class Configuration<C> {
    private final ConfigurationHelper<C> helper;
    private C data;

    private Configuration(ConfigurationHelper<C> helper) {
        this.helper = helper;
    }

    public static <C> Configuration<C> create(MythicalTrader plugin, String fileName, Class<C> configClass, ConfigurationOptions options) {
        final var configuration = new Configuration<>(new ConfigurationHelper<>(
                plugin.getDataFolder().toPath(), fileName, SnakeYamlConfigurationFactory.create(configClass, options)));
        configuration.reloadConfig();
        return configuration;
    }

    /**
     * A failing read escapes unchecked, and data keeps its previous values because the assignment
     * never runs.
     */
    @SneakyThrows
    public void reloadConfig() {
        data = helper.reloadConfigData();
    }

    public C data() {
        return data;
    }
}
