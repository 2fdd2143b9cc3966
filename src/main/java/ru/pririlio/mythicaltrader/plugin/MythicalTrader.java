/*
 * Main plugin class that loads settings, opens a pooled MariaDB connection, and registers the
 * listener, placeholder expansion and commands. The static instance set in onEnable is what the
 * commands and enableMySQL reach through get(), so it must be assigned first. Settings are enabled
 * before the database because the connection details come from mysql.yml.
 */
package ru.pririlio.mythicaltrader.plugin;

import lombok.SneakyThrows;
import org.bukkit.plugin.java.JavaPlugin;

import ru.pririlio.mythicaltrader.libraries.co.aikar.idb.DB;
import ru.pririlio.mythicaltrader.libraries.co.aikar.idb.Database;
import ru.pririlio.mythicaltrader.libraries.co.aikar.idb.DatabaseOptions;
import ru.pririlio.mythicaltrader.libraries.co.aikar.idb.PooledDatabaseOptions;
import ru.pririlio.mythicaltrader.placeholders.MythicalTraderExpansion;
import ru.pririlio.mythicaltrader.plugin.commands.Commands;
import ru.pririlio.mythicaltrader.plugin.listeners.PlayerListener;
import ru.pririlio.mythicaltrader.plugin.settings.Settings;

public final class MythicalTrader extends JavaPlugin {

  /**
   * Null until onEnable runs. Any get() call made earlier returns null.
   */
  private static MythicalTrader plugin;

  private final Settings settings = new Settings(this);

  public static MythicalTrader get() {
    return plugin;
  }

  @Override
  public void onEnable() {
    plugin = this;

    settings.enable();
    // Must follow settings.enable(), since enableMySQL reads mysqlConfig() and that needs the
    // loaded file.
    enableMySQL();
    registerListeners();
    new MythicalTraderExpansion(plugin).register();
    new Commands();
  }

  /**
   * Both mysql.yml and config.yml are reloaded (see Settings.reload). The pool is closed before a
   * new one is built from the reloaded settings.
   */
  public void onReload() {
    settings.reload();
    disableMySQL();
    enableMySQL();
  }

  @Override
  public void onDisable() {
    disableMySQL();
  }

  /**
   * Lets checked exceptions from pool creation and the table statement propagate unchecked, which
   * aborts onEnable.
   */
  @SneakyThrows
  private void enableMySQL() {
    final var mysql = plugin.settings().mysqlConfig();
    DatabaseOptions options =
        DatabaseOptions.builder()
            .dataSourceClassName("org.mariadb.jdbc.MariaDbDataSource")
            .driverClassName("org.mariadb.jdbc.Driver")
            .mysql(mysql.username(), mysql.password(), mysql.database(), mysql.host())
            .dsn("mariadb://" + mysql.host() + "/" + mysql.database())
            .useOptimizations(false)
            .build();
    Database database = PooledDatabaseOptions.builder().options(options).createHikariDatabase();
    // Makes this pool the target of the static DB calls, including the one just below.
    DB.setGlobalDatabase(database);
    // The name column is the primary key, so each player name has at most one row.
    DB.executeUpdate("CREATE TABLE IF NOT EXISTS mythical_trader (name VARCHAR(16) NOT NULL PRIMARY KEY,"
        + " level INT NOT NULL DEFAULT 0, purchased_snapicoin INT NOT NULL DEFAULT 0)");
  }

  private void disableMySQL() {
    DB.close();
  }

  private void registerListeners() {
    getServer().getPluginManager().registerEvents(new PlayerListener(), this);
  }

  public Settings settings() {
    return settings;
  }
}
