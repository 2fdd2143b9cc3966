/*
 * Reads and updates each player's row in the mythical_trader table, keyed by name, holding a level
 * and a running purchased SnapiCoin total. Adding purchases recomputes the level from the
 * configured thresholds, while levelChange and levelUp set it directly.
 */
package ru.pririlio.mythicaltrader.storage;

import java.util.Map;

import lombok.SneakyThrows;
import ru.pririlio.mythicaltrader.libraries.co.aikar.idb.DB;
import ru.pririlio.mythicaltrader.plugin.MythicalTrader;
import ru.pririlio.mythicaltrader.plugin.settings.config.LevelOption;

public final class Database {
    /**
     * Fetched once, when the class is first loaded.
     */
    private static final MythicalTrader plugin = MythicalTrader.get();

    @SneakyThrows
    public static void addPlayer(String name) {
        DB.executeUpdate("INSERT INTO mythical_trader (name) VALUES (?)", name);
    }

    @SneakyThrows
    public static boolean hasPlayer(String name) {
        // Yields null when no row matches, which is how a missing player is detected.
        final Object result = DB.getFirstColumn("SELECT name FROM mythical_trader WHERE name = ?", name);

        return result != null;
    }

    @SneakyThrows
    public static void levelChange(String name, int level) {
        DB.executeUpdate("UPDATE mythical_trader SET level = ? WHERE name = ?", level, name);
    }

    @SneakyThrows
    public static int level(String name) {
        // Expects an existing row; a null result cannot be unboxed to int.
        return DB.getFirstColumn("SELECT level FROM mythical_trader WHERE name = ?", name);
    }

    @SneakyThrows
    public static void levelUp(String name) {
        // Raises the stored level by one, e.g. 2 to 3, regardless of purchased SnapiCoin.
        final int level = level(name);

        levelChange(name, level + 1);
    }

    // Sets the highest configured level whose requirement the purchased amount meets
    @SneakyThrows
    public static void checkLevel(String name) {
        final int snapicoin = purchasedSnapiCoin(name);
        // Starting at 0 gives level 0 below every threshold, and map order is irrelevant since the
        // largest qualifying key wins. With the defaults, 75 purchased meets 0, 30 and 60, so 2 is
        // stored.
        int max = 0;

        for (Map.Entry<Integer, LevelOption> entry : plugin.settings().config().levels().entrySet()) {
            int level = entry.getKey();
            LevelOption value = entry.getValue();

            if (snapicoin >= value.requiredSnapiCoin()) {
                if (max < level) max = level;
            }
        }

        // Overwrites any level set earlier by levelUp or levelChange.
        levelChange(name, max);
    }

    @SneakyThrows
    public static int purchasedSnapiCoin(String name) {
        return DB.getFirstColumn("SELECT purchased_snapicoin FROM mythical_trader WHERE name = ?", name);
    }

    @SneakyThrows
    public static void addPurchasedSnapiCoin(String name, int amount) {
        // Adds in SQL so the total accumulates, then recalculates the level from the new total.
        DB.executeUpdate("UPDATE mythical_trader SET purchased_snapicoin = purchased_snapicoin + ? WHERE name = ?", amount, name);
        checkLevel(name);
    }

    /**
     * All members are static, so instances are refused.
     */
    private Database() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
