/*
 * Redirects players to another server through the BungeeCord proxy after they log in. onEnable
 * stores the plugin in a static field, registers the outgoing channel and reads the bypass flag.
 * The login handler then fires a redirect event, may show an action-bar message, and schedules the
 * redirect plus an optional sound. redirect and the scheduled task reach the config through the
 * static instance, so onEnable must have run first.
 */
package com.gmail.lynx7478.authredirect;

import com.gmail.lynx7478.authredirect.events.PlayerRedirectEvent;

import fr.xephi.authme.events.LoginEvent;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.server.v1_8_R1.ChatSerializer;
import net.minecraft.server.v1_8_R1.IChatBaseComponent;
import net.minecraft.server.v1_8_R1.PacketPlayOutChat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    /**
     * Set in onEnable; the static redirect method relies on it to reach the config and server.
     */
    private static Main instance;

    public static Main getInstance() {
        return instance;
    }

    /**
     * Read once at enable, so config changes to Use-Bypass take effect only after a restart. When
     * true, no player is redirected.
     */
    private boolean bypass;

    @Override
    public void onEnable() {

        instance = this;
        // Plugin messages on the BungeeCord channel can only be sent once the channel is
        // registered here.
        getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
        // Copies default keys into the config before it is saved, so later getString calls for
        // keys like Server find a value.
        getConfig().options().copyDefaults(true);
        saveConfig();
        getServer().getPluginManager().registerEvents(this, this);
        getLogger().info("AuthMeRedirect by SampleDev successfully loaded!!");
        bypass = getConfig().getBoolean("Use-Bypass");
    }

    @Override
    public void onDisable() {

        getLogger().info("AuthMeRedirect by SampleDev successfully disabled!!");
    }

    @EventHandler
    public void onPlayerLogin(final LoginEvent e) {

        final Player p = e.getPlayer();

        // Players with the noredirect permission stay on this server.
        if (!p.hasPermission("authmeredirect.noredirect") && !bypass) {

            getServer().getPluginManager().callEvent(new PlayerRedirectEvent(p));

            // Both placeholders are filled before the color codes are translated, so player or
            // server names containing & codes are colored too.
            String msg = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Action-Bar-Message").replaceAll("%PLAYER%", p.getName()).replaceAll("%SERVER%", getConfig().getString("Server")));

            if (getConfig().getBoolean("Use-Action-Bar")) {

                bar(p, msg, 2.0f);
            }

            // The delay is 40 ticks, which is two seconds at the normal 20 ticks per second.
            Bukkit.getScheduler().runTaskLater(this, new Runnable() {

                @Override
                public void run() {

                    redirect(p.getName());
                    if (getInstance().getConfig().getBoolean("Use-Sound")) {

                        try {

                            // The Sound setting is looked up by enum constant name, and volume and
                            // pitch are parsed from strings.
                            p.playSound(p.getLocation(), (Sound) (Enum.valueOf((Class<Enum>) Class.forName("org.bukkit.Sound"), getInstance().getConfig().getString("Sound"))), Float.parseFloat(getInstance().getConfig().getString("Sound-Volume")), Float.parseFloat(getInstance().getConfig().getString("Sound-Pitch")));

                        } catch (final NumberFormatException e) {

                            e.printStackTrace();

                        } catch (final ClassNotFoundException e) {

                            e.printStackTrace();

                        }
                    }
                }
            }, 40L);
        }
    }

    // Asks BungeeCord to move the named player to the configured server.
    public static void redirect(final String name) {

        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        final DataOutputStream out = new DataOutputStream(stream);

        try {

            // ConnectOther moves the named player, not the sender, to the server given in the
            // third field.
            out.writeUTF("ConnectOther");
            out.writeUTF(name);
            out.writeUTF(getInstance().getConfig().getString("Server"));

        } catch (final IOException e) {

            e.printStackTrace();
        }

        // A plugin message needs some player's connection to travel through, so the first online
        // player is used. If no one is online, nothing is sent.
        for (final Player player : getInstance().getServer().getOnlinePlayers()) {

            player.sendPluginMessage(getInstance(), "BungeeCord", stream.toByteArray());
            break;
        }
    }

    // Shows the message in the player's action bar (chat packet type 2).
    private void bar(final Player player, String message, final float percentOfTotal) {

        // Backslashes are escaped before quotes; otherwise the backslashes added for the quotes
        // would be doubled again.
        final String escaped = cleanMessage(message).replace("\\", "\\\\").replace("\"", "\\\"");
        final IChatBaseComponent actionComponent = ChatSerializer.a("{\"text\":\"" + escaped + "\"}");
        // Chat position 2 puts the text in the action bar instead of the chat window.
        final PacketPlayOutChat actionPacket = new PacketPlayOutChat(actionComponent, (byte) 2);
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(actionPacket);
    }

    private String cleanMessage(String message) {

        // A 70-character message becomes its first 63 characters, while a 64-character message is
        // returned unchanged.
        if (message.length() > 64) {

            message = message.substring(0, 63);
        }

        return message;
    }
}
