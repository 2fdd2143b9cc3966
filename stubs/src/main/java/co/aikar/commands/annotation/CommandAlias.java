/* Replacement of the command framework: the names a command class is registered under, split by |. */
package co.aikar.commands.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CommandAlias {

    String value();
}
