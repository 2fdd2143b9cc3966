/* Replacement of the command framework: the base of a command class and of its subcommand groups. */
package co.aikar.commands;

public abstract class BaseCommand {
}
