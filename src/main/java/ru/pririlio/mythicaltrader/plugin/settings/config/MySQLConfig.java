/*
 * Declares the MySQL connection settings with their defaults, from which dazzleconf writes and
 * reads a YAML file; host includes the port.
 */
package ru.pririlio.mythicaltrader.plugin.settings.config;

import ru.pririlio.mythicaltrader.libraries.space.arim.dazzleconf.annote.ConfDefault;

public interface MySQLConfig {

    @ConfDefault.DefaultString("localhost:3306")
    String host();

    @ConfDefault.DefaultString("mythicaltrader")
    String database();

    @ConfDefault.DefaultString("root")
    String username();

    @ConfDefault.DefaultString("")
    String password();
}
