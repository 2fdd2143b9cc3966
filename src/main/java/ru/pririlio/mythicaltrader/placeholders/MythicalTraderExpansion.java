/*
 * Answers PlaceholderAPI placeholders under the "mythicaltrader" identifier with a player's trader
 * level, discounts and coin figures. Each request is split into a position (previous, current or
 * next) and a field, the stored level is read for the player's name, and the matching option is
 * taken from the configured levels map. Levels above the top configured key are answered with the
 * top key's option. Any unknown combination yields null.
 */
package ru.pririlio.mythicaltrader.placeholders;

import java.util.Map;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.OfflinePlayer;
import org.jetbrains.annotations.NotNull;

import ru.pririlio.mythicaltrader.plugin.MythicalTrader;
import ru.pririlio.mythicaltrader.plugin.settings.config.LevelOption;
import ru.pririlio.mythicaltrader.storage.Database;

/**
 * Reads its levels through the plugin's settings on every request, so a reloaded config is seen at
 * once.
 */
public class MythicalTraderExpansion extends PlaceholderExpansion {

    private final MythicalTrader plugin;

    public MythicalTraderExpansion(MythicalTrader plugin) {
        this.plugin = plugin;
    }

    @Override
    public @NotNull String getAuthor() {
        return "Kestrelwood";
    }

    @Override
    public @NotNull String getIdentifier() {
        return "mythicaltrader";
    }

    @Override
    public @NotNull String getVersion() {
        return "1.0-alpha";
    }

    @Override
    public boolean persist() {
        return true;
    }

    @Override
    public String onRequest(OfflinePlayer player, @NotNull String params) {
        // Without a player there is nothing to look up, so the request stays unmatched.
        if (player == null) return null;
        var playerName = player.getName();
        // "next_discount" splits into ["next", "discount"]. A params string with more or fewer
        // underscores gives another length and falls to null.
        String[] args = params.split("_");

        if (args.length == 2) {
            String id = args[0];
            String value = args[1];

            Map<Integer, LevelOption> levels = plugin.settings().config().levels();

            // Read once per request and shared by all three branches.
            int currentLevel = Database.level(playerName);

            if (id.equalsIgnoreCase("previous")) {
                // At level 0 this answers "0" for every field, discount and snapicoin included,
                // before any map lookup.
                if (currentLevel == 0) return "0";
                int previousLevel = currentLevel - 1;

                if (value.equalsIgnoreCase("level")) return Integer.toString(previousLevel);
                // Looks up level currentLevel - 1; above the highest key, levels.size() - 1, that
                // key's option answers.
                LevelOption previousOption = levels.get(Math.min(previousLevel, levels.size() - 1));

                if (value.equalsIgnoreCase("discount")) return Double.toString(previousOption.discount());
                if (value.equalsIgnoreCase("snapicoin")) return Integer.toString(previousOption.requiredSnapiCoin());
            }

            if (id.equalsIgnoreCase("current")) {
                if (value.equalsIgnoreCase("level")) return Integer.toString(currentLevel);
                LevelOption currentOption = levels.get(Math.min(currentLevel, levels.size() - 1));

                if (value.equalsIgnoreCase("discount")) return Double.toString(currentOption.discount());
                if (value.equalsIgnoreCase("snapicoin")) return Integer.toString(currentOption.requiredSnapiCoin());
            }

            if (id.equalsIgnoreCase("next")) {
                // At or above the top level, the highest key levels.size() - 1, the branches below
                // report that level's values, not nextLevel's. With keys 0..4 that is level 4.
                int nextLevel = currentLevel + 1;

                if (value.equalsIgnoreCase("level")) {
                    if (currentLevel < levels.size() - 1) return Integer.toString(nextLevel);
                    return Integer.toString(levels.size() - 1);
                }

                // At the top level this key is absent, so nextOption is only used behind the
                // currentLevel < levels.size() - 1 checks below.
                LevelOption nextOption = levels.get(nextLevel);

                if (value.equalsIgnoreCase("discount")) {
                    if (currentLevel < levels.size() - 1) return Double.toString(nextOption.discount());
                    return Double.toString(levels.get(levels.size() - 1).discount());
                }

                if (value.equalsIgnoreCase("required")) { // Оставшиеся монеты для получения следующего уровня
                    if (currentLevel < levels.size() - 1) {
                        // The difference is not clamped. With 100 required and 120 already
                        // purchased this returns "-20".
                        return Integer.toString(nextOption.requiredSnapiCoin() - Database.purchasedSnapiCoin(playerName));
                    }

                    return "max";
                }

                if (value.equalsIgnoreCase("snapicoin")) { // Общее кол-во монет для получения следующего уровня
                    if (currentLevel < levels.size() - 1) return Integer.toString(nextOption.requiredSnapiCoin());
                    return Integer.toString(levels.get(levels.size() - 1).requiredSnapiCoin());
                }
            }

        }

        return null;
    }
}
