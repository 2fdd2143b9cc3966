/*
 * Declares the main configuration as a map from level number to that level's options, with a
 * built-in map supplied when none is configured.
 */
package ru.pririlio.mythicaltrader.plugin.settings.config;

import java.util.HashMap;
import java.util.Map;

import ru.pririlio.mythicaltrader.libraries.space.arim.dazzleconf.annote.ConfDefault;
import ru.pririlio.mythicaltrader.libraries.space.arim.dazzleconf.annote.SubSection;

public interface MainConfig {

    /**
     * Gives four levels: level 0 needs nothing and gives no discount, and each later level doubles
     * the requirement up to 120 for a 0.3 discount.
     */
    static Map<Integer, LevelOption> defaultLevels() {
        final var levels = new HashMap<Integer, LevelOption>();

        levels.put(0, LevelOption.of(0.0, 0));
        levels.put(1, LevelOption.of(0.1, 30));
        levels.put(2, LevelOption.of(0.2, 60));
        levels.put(3, LevelOption.of(0.3, 120));
        return levels;
    }

    /**
     * Names the static method above that produces the default map.
     */
    @ConfDefault.DefaultObject("defaultLevels")
    Map<Integer, @SubSection LevelOption> levels();
}
