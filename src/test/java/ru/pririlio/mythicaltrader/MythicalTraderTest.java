/*
 * Drives the plugin end to end through the stub server's console: join lines fire the listener, mt
 * lines run commands and papi parse lines resolve placeholders, while results are read straight
 * from the mythical_trader table. All tests share one server, database and config folder, so a
 * test that edits config.yml restores it; console output is matched literally, colour codes and
 * Russian text included.
 */
package ru.pririlio.mythicaltrader;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.pririlio.mythicaltrader.libraries.co.aikar.idb.DB;
import ru.pririlio.mythicaltrader.plugin.MythicalTrader;
import ru.pririlio.mythicaltrader.storage.Database;

/** The plugin enabled once on the stand-in server, as its console main does; Steve is forgotten before each test. */
class MythicalTraderTest {
    private static final Path folder = Path.of("plugins", "MythicalTrader");
    private static Server server;

    @BeforeAll
    static void start() throws Exception {
        // Removing both files before start makes the plugin write fresh defaults, which the first
        // test checks.
        Files.deleteIfExists(folder.resolve("mysql.yml"));
        Files.deleteIfExists(folder.resolve("config.yml"));
        server = Server.start();
    }

    @BeforeEach
    void forgetSteve() throws Exception {
        DB.executeUpdate("DELETE FROM mythical_trader WHERE name = ?", "Steve");
    }

    /** Runs a console line and answers what it printed. */
    static String console(String line) throws Exception {
        // Output is captured by swapping System.out, where the console sender prints; finally
        // restores it even if the command throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, UTF_8));
        try {
            server.console(line);
        } finally {
            System.setOut(out);
        }
        return printed.toString(UTF_8).trim();
    }

    @Test
    void enableWritesDefaultsAndJoinStoresPlayerOnce() throws Exception {
        assertTrue(Files.readString(folder.resolve("mysql.yml")).contains("database: mythicaltrader"));
        assertTrue(Files.exists(folder.resolve("config.yml")));
        assertEquals(Set.of(0, 1, 2, 3), MythicalTrader.get().settings().config().levels().keySet());

        console("join Steve");
        console("join Steve");
        assertEquals(1L, (Long) DB.getFirstColumn("SELECT COUNT(*) FROM mythical_trader WHERE name = ?", "Steve"));
    }

    @Test
    void levelAddSetsLevelAndRefusesBadValues() throws Exception {
        console("join Steve");
        console("mt level add Steve 2");
        assertEquals(2, Database.level("Steve"));
        assertEquals("§fНедействительное значение", console("mt level add Steve -1"));
        // The bad number is not caught by the command; the stub manager prints the thrown cause,
        // whose text names NumberFormatException.
        assertTrue(console("mt level add Steve x").contains("NumberFormatException"));
        assertEquals(2, Database.level("Steve"));
    }

    @Test
    void levelUpRaisesLevelOfKnownPlayersOnly() throws Exception {
        console("join Steve");
        console("mt level up Steve");
        assertEquals(1, Database.level("Steve"));
        assertEquals("§fИгрок §aNobody §fне существует", console("mt level up Nobody"));
    }

    @Test
    void purchaseAddSetsLevelFromConfiguredLevels() throws Exception {
        console("join Steve");
        // With the default levels 75 coins reach level 2 but not 3; 55 more make 130, past the 120
        // that level 3 needs.
        console("mt purchase add Steve 75");
        assertEquals(2, Database.level("Steve"));
        console("mt purchase add Steve 55");
        assertEquals(130, Database.purchasedSnapiCoin("Steve"));
        assertEquals(3, Database.level("Steve"));
        assertEquals("§fИспользуйте: §a/mt purchase add <player> <amount>", console("mt purchase add Steve"));
    }

    @Test
    void playerWithoutPermissionRunsNoCommand() throws Exception {
        console("join Steve");
        server.getCommandMap().dispatch(new Player("Alex"), "mt level add Steve 2");
        assertEquals(0, Database.level("Steve"));
    }

    @Test
    void placeholdersAnswerFromLevelsAndPurchases() throws Exception {
        console("join Steve");
        String text = "papi parse Steve %mythicaltrader_previous_discount% %mythicaltrader_current_level%"
                + " %mythicaltrader_current_discount% %mythicaltrader_next_level% %mythicaltrader_next_required%"
                + " %mythicaltrader_next_snapicoin% %mythicaltrader_foo_bar%";
        // Nothing bought: level 0 at discount 0.0, and level 1 needs 30 more, 30 in total; foo_bar
        // is unknown and stays as written.
        assertEquals("0 0 0.0 1 30 30 %mythicaltrader_foo_bar%", console(text));
        console("mt purchase add Steve 75");
        // After 75 coins: level 2 at 0.2 with 0.1 before it, and level 3 needs 45 more of 120 in
        // total.
        assertEquals("0.1 2 0.2 3 45 120 %mythicaltrader_foo_bar%", console(text));
        console("mt purchase add Steve 100");
        // At 175 coins the top level 3 is reached, so next_level stays 3 and next_required reads
        // max.
        assertEquals("0.2 3 0.3 3 max 120 %mythicaltrader_foo_bar%", console(text));
        // A level above the configured ones still gives level 3 and its 0.3 as next, with max
        // required.
        console("mt level add Steve 5");
        assertEquals("3 0.3 max 120", console("papi parse Steve %mythicaltrader_next_level% %mythicaltrader_next_discount%"
                + " %mythicaltrader_next_required% %mythicaltrader_next_snapicoin%"));
    }

    @Test
    void reloadReadsEditedLevelsAndRebuildsPool() throws Exception {
        Path config = folder.resolve("config.yml");
        String defaults = Files.readString(config);
        try {
            // Level 1 then needs 10 instead of 30, so the 15 coins bought below reach it only if
            // the reload took effect.
            Files.writeString(config, defaults.replace("requiredSnapiCoin: 30", "requiredSnapiCoin: 10"));
            console("mt reload");
            console("join Steve");
            console("mt purchase add Steve 15");
            assertEquals(1, Database.level("Steve"));
        } finally {
            // Restored in finally because later tests share the file and expect the default
            // levels.
            Files.writeString(config, defaults);
            console("mt reload");
        }
    }
}
