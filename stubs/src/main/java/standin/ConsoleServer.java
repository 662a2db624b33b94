// A plain stand-in for a Minecraft server, not a real one: it does the host's part for the plug-in and no
// more. It keeps the players named on its command line online, loads the plug-in that plugin.yml names,
// reads one command a line ("/period 1h30m" as the console, "Steve /health Alex 5" as a player) and prints
// each message that a sender receives behind the receiver's name.
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements Server {
    private final PrintStream out;
    private final ConsoleCommandSender console = new Console();
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, DeclaredCommand> commands = new HashMap<>();
    private JavaPlugin plugin;

    /** A server that prints to out, with these players online; it becomes the server that plug-ins see. */
    public ConsoleServer(PrintStream out, String... playerNames) {
        this.out = out;
        for (String name : playerNames) {
            players.put(name.toLowerCase(Locale.ROOT), new OnlinePlayer(name));
        }
        Bukkit.setServer(this);
    }

    @Override
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase(Locale.ROOT));
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /** Reads plugin.yml from the classpath, creates the class that main names and enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin load() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        var declared = (Map<String, Map<String, Object>>) description.get("commands");
        declared.forEach((name, options) -> {
            DeclaredCommand command = new DeclaredCommand(name, (String) options.get("usage"));
            commands.put(name.toLowerCase(Locale.ROOT), command);
            for (Object alias : (List<Object>) options.getOrDefault("aliases", List.of())) {
                commands.put(alias.toString().toLowerCase(Locale.ROOT), command);
            }
        });
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    /** Runs one typed line: "/label args" as the console, "Name /label args" as that online player. */
    public void dispatch(String line) {
        List<String> words = new ArrayList<>(Arrays.asList(line.trim().split("\\s+")));
        CommandSender sender = console;
        if (!words.get(0).startsWith("/")) {
            sender = getPlayer(words.remove(0));
            if (sender == null || words.isEmpty()) {
                console.sendMessage("No such player online, or no command: " + line);
                return;
            }
        }
        String label = words.remove(0).replaceFirst("^/", "");
        DeclaredCommand command = commands.get(label.toLowerCase(Locale.ROOT));
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else if (!plugin.onCommand(sender, command, label, words.toArray(new String[0]))) {
            sender.sendMessage(command.usage.replace("<command>", label));
        }
    }

    /** Starts the server with the players named in args and runs each line of standard input. */
    public static void main(String[] args) throws Exception {
        ConsoleServer server = new ConsoleServer(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8), args);
        server.load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                server.dispatch(line);
            }
        }
    }

    private static final class DeclaredCommand extends Command {
        private final String usage;

        private DeclaredCommand(String name, String usage) {
            super(name);
            this.usage = usage;
        }
    }

    private class Sender implements CommandSender {
        private final String name;
        private final boolean allPermissions;

        private Sender(String name, boolean allPermissions) {
            this.name = name;
            this.allPermissions = allPermissions;
        }

        @Override
        public void sendMessage(String message) {
            out.println("[" + name + "] " + message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return allPermissions;
        }

        @Override
        public String getName() {
            return name;
        }
    }

    private final class Console extends Sender implements ConsoleCommandSender {
        private Console() {
            super("console", true);
        }
    }

    private final class OnlinePlayer extends Sender implements Player {
        private double health = 20.0;

        private OnlinePlayer(String name) {
            super(name, false);
        }

        @Override
        public double getHealth() {
            return health;
        }

        /** As on a server, a health below 0, above the maximum of 20 or not a number is refused. */
        @Override
        public void setHealth(double health) {
            if (!(health >= 0 && health <= 20.0)) {
                throw new IllegalArgumentException("Health must be between 0 and 20.0: " + health);
            }
            this.health = health;
        }
    }
}
