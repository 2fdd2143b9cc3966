package ru.pririlio.mythicaltrader.plugin.settings.config;

import java.util.HashMap;
import java.util.Map;

import ru.pririlio.mythicaltrader.libraries.space.arim.dazzleconf.annote.ConfDefault;
import ru.pririlio.mythicaltrader.libraries.space.arim.dazzleconf.annote.SubSection;

public interface MainConfig {

    /**
     * Used as the default for levels(). Keys are level numbers and discounts are fractions, so
     * level 2 needs 60 purchased and gives 0.2.
     */
    static Map<Integer, LevelOption> defaultLevels() {
        final var blockOptionsMap = new HashMap<Integer, LevelOption>();

        // Level 0 requires nothing, so every player reaches at least one configured level.
        blockOptionsMap.put(0, LevelOption.of(0.0, 0));
        blockOptionsMap.put(1, LevelOption.of(0.1, 30));
        blockOptionsMap.put(2, LevelOption.of(0.2, 60));
        blockOptionsMap.put(3, LevelOption.of(0.3, 120));
        return blockOptionsMap;
    }

    @ConfDefault.DefaultObject("defaultLevels")
    Map<Integer, @SubSection LevelOption> levels();
}
