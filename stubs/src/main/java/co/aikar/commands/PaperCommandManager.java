/* Replacement of the command framework: registers command classes and dispatches their subcommands. */
package co.aikar.commands;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import co.aikar.commands.annotation.CommandAlias;
import co.aikar.commands.annotation.CommandPermission;
import co.aikar.commands.annotation.Subcommand;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class PaperCommandManager {

    private final JavaPlugin plugin;

    public PaperCommandManager(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    public void registerCommand(BaseCommand command) {
        for (String name : command.getClass().getAnnotation(CommandAlias.class).value().split("\\|")) {
            plugin.getServer().getCommandMap().register(name, (sender, label, args) -> {
                try {
                    dispatch(command, sender, args);
                } catch (InvocationTargetException e) {
                    // A thrown exception is reported with its cause text here; ACF instead logs it
                    // and sends its generic error message.
                    sender.sendMessage("The command failed: " + e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    /** Walks the subcommand named by args[0]: a method is run, a group is entered with the rest. */
    private static void dispatch(Object group, CommandSender sender, String[] args) throws ReflectiveOperationException {
        if (!permitted(group.getClass(), sender)) return;
        String[] rest = args.length == 0 ? args : Arrays.copyOfRange(args, 1, args.length);
        List<AnnotatedElement> subcommands = new ArrayList<>(List.of(group.getClass().getDeclaredMethods()));
        subcommands.addAll(List.of(group.getClass().getDeclaredClasses()));
        List<String> names = new ArrayList<>();
        for (AnnotatedElement element : subcommands) {
            Subcommand subcommand = element.getAnnotation(Subcommand.class);
            if (subcommand == null) continue;
            if (args.length == 0 || !subcommand.value().equalsIgnoreCase(args[0])) {
                names.add(subcommand.value());
            } else if (element instanceof Class<?> type) {
                dispatch(type.getDeclaredConstructor(group.getClass()).newInstance(group), sender, rest);
                return;
            } else {
                Method method = (Method) element;
                if (permitted(method, sender)) {
                    // Parameters get only the sender or the remaining words here; ACF also
                    // resolves typed parameters such as numbers and players.
                    method.invoke(group, Arrays.stream(method.getParameterTypes()).map(type -> type == String[].class ? rest : sender).toArray());
                }
                return;
            }
        }
        sender.sendMessage("Unknown subcommand. Subcommands: " + String.join(", ", names));
    }

    private static boolean permitted(AnnotatedElement element, CommandSender sender) {
        CommandPermission permission = element.getAnnotation(CommandPermission.class);
        if (permission == null || sender.hasPermission(permission.value())) return true;
        sender.sendMessage("You do not have the permission " + permission.value() + ".");
        return false;
    }
}
