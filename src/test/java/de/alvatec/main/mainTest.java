/*
 * Runs the plug-in on a fresh server for each test and checks its behaviour through typed console
 * lines. Every test deletes the settings file, then start() builds a Server whose output goes into
 * one shared buffer. type() feeds lines to server.handle and returns only what those lines
 * printed. settings() rereads the YAML file from disk, so the asserts check what the plug-in
 * saved. Judging by the asserts, a line that starts with a player name runs as that player and any
 * other line runs as the console.
 */
package de.alvatec.main;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives the plug-in through the stand-in server, line by line, as a person at its console does. */
class mainTest {
    /**
     * A relative path, so it resolves against the working directory, and all tests share it.
     */
    private static final File SETTINGS = new File("plugins/Alvatec/settings.yml");
    /**
     * Gets everything the server prints; start() wraps it with autoflush so each line lands here
     * before type() reads it.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @BeforeEach
    void noSettingsFile() {
        // The result of delete is ignored, so a missing file is fine; each test starts from
        // defaults unless it writes its own file first.
        SETTINGS.delete();
    }

    /**
     * A test may call this twice (see the restart after rewriting the file), and each call
     * replaces the server.
     */
    private void start() throws ReflectiveOperationException {
        server = new Server(new PrintStream(out, true, UTF_8));
    }

    /** Types the lines and returns what they printed. */
    private String type(String... lines) {
        // Clearing first drops the output of earlier setup lines, so callers can assertEquals on
        // exact text.
        out.reset();
        for (String line : lines) {
            server.handle(line);
        }
        // Decodes with the same charset the PrintStream encodes with, which the umlauts in
        // messages such as "gelöst" need.
        return out.toString(UTF_8);
    }

    private static YamlConfiguration settings() {
        return YamlConfiguration.loadConfiguration(SETTINGS);
    }

    @Test
    void startWritesDefaultsAndTakesTheThreeCommands() throws Exception {
        start();
        // The static accessor must return the same instance the server enabled.
        assertSame(server.getPlugin(), main.getPlugin());
        YamlConfiguration cfg = settings();
        assertEquals("&8[&cMeldung&8]&7 Der Spieler: &6%b% ist bereits gefesselt.", cfg.getString("Message.Already"));
        assertEquals("&8[&cHandschellen&8]", cfg.getString("Alvatec.Item.Display"));
        assertEquals(60, cfg.getInt("Alvatec.Geloest.Time"));
        assertEquals("handcuff.crimes", cfg.getString("Kabelbinder.PermissionsCRIMES"));
        assertEquals(20, cfg.getInt("Schere.Geleost_Time"));
        // The command name and its aliases are accepted in any case and with or without a leading
        // slash; the console gets its own help.
        for (String command : new String[] {"hc", "/Alvatec", "HANDCUFF"}) {
            assertTrue(type(command).contains("Konsolen-Nachrichten:"), command);
        }
    }

    @Test
    void startRepairsMissingKeysAndUsesChangedOnes() throws Exception {
        // The plugins folder may not exist yet on a fresh checkout.
        SETTINGS.getParentFile().mkdirs();
        // A partial file: the values it gives must survive, and every missing key must be added.
        Files.writeString(SETTINGS.toPath(), "Alvatec:\n  PermissionsDenied:\n    Status: 'false'\n  Geloest:\n    Time: 5\n");
        start();
        YamlConfiguration cfg = settings();
        assertEquals("false", cfg.getString("Alvatec.PermissionsDenied.Status"));
        assertEquals("&8[&aHandschellen&8]", cfg.getString("Alvatec.Item.Display"));
        assertEquals("&8[&cKabelbinder&8]", cfg.getString("Kabelbinder.Item.Display"));
        assertEquals("true", cfg.getString("Schere.Status"));
        // With PermissionsDenied.Status false, Rita holds no permission yet still gets and uses
        // handcuffs.
        type("join Rita", "join Rolf", "Rita /hc get");
        assertTrue(type("hit Rita Rolf").contains("[Rolf] [Alvatec] Du wurdest von Rita festgenommen."));
        // The release time of 5 comes from the file and overrides the default of 60.
        assertTrue(type("wait 5").contains("[Rolf] [Alvatec] Deine Alvatec haben sich gelöst!"));

        Files.writeString(SETTINGS.toPath(), "Alvatec:\n  Status: 'false'\n");
        start();
        type("join Rudi", "perm Rudi handcuff.admin");
        // Even an admin is refused, and each item kind answers with its own message.
        assertTrue(type("Rudi /hc get").contains("Das Alvatec Plugin ist derzeit deaktiviert!"));
        assertTrue(type("Rudi /hc get KB").contains("Die Kabelbinder sind derzeit deaktiviert!"));
        assertTrue(type("hc give SH Rudi").contains("Scheren sind deaktiviert!"));
    }

    @Test
    void helpListsWhatTheSenderMayDo() throws Exception {
        start();
        type("join Hana", "perm Hana handcuff.admin", "join Hugo", "perm Hugo handcuff.police.commands",
                "join Hein", "perm Hein handcuff.crimes.commands", "join Hilde", "perm Hilde handcuff.entfesseln.commands",
                "join Horst");
        assertTrue(type("Hana /hc").contains("[Hana] Admin-Nachrichten:"));
        // An exact match: police command rights show only the line for getting handcuffs.
        assertEquals("[Hugo] [Alvatec] /HC get - Erhalte die Alvatec!\n", type("Hugo /hc"));
        assertEquals("[Hein] [Kabelbinder] /HC get KB - Erhalte die Kabelbinder!\n[Hein] [Scheren] /HC get SH - Erhalte die Scheren!\n",
                type("Hein /hc"));
        assertEquals("[Hilde] [Scheren] /HC get SH - Erhalte die Scheren!\n", type("Hilde /hc"));
        // A player with no permission gets no help at all, not even an error.
        assertEquals("", type("Horst /hc"));
        assertTrue(type("/hc").contains("Konsolen-Nachrichten:"));
    }

    @Test
    void playersGetTheItemsTheyArePermittedAndThatAreOn() throws Exception {
        start();
        type("join Gabi", "perm Gabi handcuff.police.commands", "perm Gabi handcuff.crimes.commands",
                "perm Gabi handcuff.entfesseln.commands", "join Gero");
        assertTrue(type("Gabi /hc get").contains("[Gabi] [Alvatec] Du hast Alvatec erhalten! [Inventar]"));
        // The item can be named by alias or in lower case; Gero, who has no permission, is refused
        // silently.
        type("Gabi /hc get Alvatec", "Gabi /hc get kabelbinder", "Gabi /hc get SH", "Gero /hc get", "Gero /hc get KB");
        // Each item goes into the next free slot, so the two handcuffs fill slots 0 and 1.
        assertEquals("Gabi's slot 0: [Handschellen]\nGabi's slot 1: [Handschellen]\nGabi's slot 2: [Kabelbinder]\n"
                + "Gabi's slot 3: [Schere]\n", type("inv Gabi"));
        assertEquals("Gero's inventory is empty\n", type("inv Gero"));

        type("perm Gero handcuff.admin", "Gero /hc off");
        assertTrue(type("Gabi /hc get").contains("Das Alvatec Plugin ist derzeit deaktiviert!"));
        // With the plug-in off, asking for handcuffs by their short name HS gets the message that
        // the plug-in is off.
        assertTrue(type("Gabi /hc get HS").contains("Das Alvatec Plugin ist derzeit deaktiviert!"));
        assertTrue(type("Gabi /hc get KB").contains("Die Kabelbinder sind derzeit deaktiviert!"));
        // Switching the plug-in back on leaves scissors free to be switched off on their own.
        type("Gero /hc on", "Gero /hc SH off");
        assertTrue(type("Gabi /hc get Schere").contains("Die Scheren sind derzeit deaktiviert!"));
    }

    @Test
    void consoleGivesItemsToOnlinePlayers() throws Exception {
        start();
        type("join Karl");
        assertEquals("[Karl] [Kabelbinder] Du hast Kabelbinder erhalten! [Inventar]\n", type("hc give KB Karl"));
        // The player name matches in any case ("karl"), and "alvatec" works as a command alias.
        type("hc give Schere karl", "alvatec give HS Karl");
        assertEquals("Karl's slot 0: [Kabelbinder]\nKarl's slot 1: [Schere]\nKarl's slot 2: [Handschellen]\n", type("inv Karl"));
        assertEquals("[Alvatec] Der Spieler ist nicht online!!\n", type("hc give HS Kuno"));
        // An unknown subcommand prints the console usage line instead of acting.
        assertEquals("[Alvatec] /HC - Auflistung der Befehle innerhalb der Konsole!\n", type("hc take HS Karl"));
    }

    @Test
    void adminsSwitchItemsOffAndOn() throws Exception {
        start();
        type("join Olga", "perm Olga handcuff.admin", "join Otto");
        // Toggles from a non-admin print nothing and leave the saved status unchanged.
        assertEquals("", type("Otto /hc off", "Otto /hc KB off", "Otto /hc SH off", "Otto /hc on"));
        assertEquals("true", settings().getString("Alvatec.Status"));

        assertTrue(type("Olga /hc KB off").contains("Die Kabelbinder sind jetzt deaktiviert!"));
        assertEquals("false", settings().getString("Kabelbinder.Status"));
        // When the console tries to give a disabled item, the reply goes to the console without a
        // prefix.
        assertEquals("Kabelbinder sind deaktiviert!\n", type("hc give KB Otto"));
        assertTrue(type("Olga /hc Kabelbinder off").contains("Die Kabelbinder sind bereits deaktiviert!"));
        assertTrue(type("Olga /hc KB on").contains("Die Kabelbinder sind jetzt aktiviert!"));
        assertTrue(type("Olga /hc KB on").contains("Die Kabelbinder sind bereits aktiviert!"));

        assertTrue(type("Olga /hc SH off").contains("Die Scheren sind jetzt deaktiviert!"));
        assertEquals("false", settings().getString("Schere.Status"));
        assertTrue(type("Olga /hc Schere off").contains("Die Scheren sind bereits deaktiviert!"));
        assertTrue(type("Olga /hc SH on").contains("Die Scheren sind jetzt aktiviert!"));
        assertTrue(type("Olga /hc SH on").contains("Die Scheren sind bereits aktiviert!"));
        assertTrue(type("hc give SH Otto").contains("[Otto] [Schere] Du hast eine Schere erhalten!"));

        assertTrue(type("Olga /hc off").contains("Die Alvatec sind jetzt deaktiviert!"));
        assertEquals("false", settings().getString("Alvatec.Status"));
        assertEquals("Alvatec sind deaktiviert!\n", type("hc give HS Otto"));
        assertTrue(type("Olga /hc off").contains("Die Alvatec sind bereits deaktiviert!"));
        assertTrue(type("Olga /hc on").contains("Die Alvatec sind nun wieder aktiviert!"));
        assertTrue(type("Olga /hc on").contains("Die Alvatec sind bereits aktiviert!"));
        assertTrue(type("hc give HS Otto").contains("[Otto] [Alvatec] Du hast Alvatec erhalten!"));
    }

    @Test
    void handcuffsCuffAndFreeAndLetGoInTime() throws Exception {
        start();
        type("join Paul", "perm Paul handcuff.police", "hc give HS Paul", "join Pia", "join Pit", "hc give HS Pit");
        // Every hit with an item is cancelled, and both players are messaged.
        assertEquals("[Paul] [Alvatec] Du hast Pia festgenommen.\n[Pia] [Alvatec] Du wurdest von Paul festgenommen.\nhit cancelled\n",
                type("hit Paul Pia"));
        // A second hit on a cuffed player frees them instead.
        assertEquals("[Pia] [Alvatec] Deine Alvatec haben sich gelöst!\n[Paul] [Alvatec] Du hast Pia entfesselt!\nhit cancelled\n",
                type("hit Paul Pia"));
        type("hit Paul Pia");
        // With the default Alvatec.Geloest.Time of 60, nothing happens after 59 seconds and the
        // release comes at exactly 60.
        assertEquals("", type("wait 59"));
        assertEquals("[Pia] [Alvatec] Deine Alvatec haben sich gelöst!\n", type("wait 1"));
        // Holding handcuffs is not enough without the police permission.
        assertEquals("[Pit] [Alvatec] Du hast hierfür keine Berechtigung\nhit cancelled\n", type("hit Pit Pia"));
    }

    @Test
    void cableTiesAreUsedUpAndLetGoInTime() throws Exception {
        start();
        type("join Kai", "perm Kai handcuff.crimes", "hc give KB Kai", "hc give KB Kai", "join Kim", "join Kurt",
                "hc give KB Kurt");
        // The held slot starts at 0, so the first cable tie is the one used.
        assertEquals("[Kai] [Kabelbinder] Du hast Kim festgenommen.\n[Kim] [Kabelbinder] Du wurdest von Kai festgenommen.\n"
                + "hit cancelled\n", type("hit Kai Kim"));
        // Switching to slot 1 and hitting an already tied player gives the notice and uses up
        // nothing.
        assertEquals("[Kai] [Meldung] Der Spieler: Kim ist bereits gefesselt.\nhit cancelled\n",
                type("hold Kai 1", "hit Kai Kim"));
        // Only the tie from slot 0 was used up; the one in slot 1 is still there.
        assertEquals("Kai's slot 1: [Kabelbinder]\n", type("inv Kai"));
        assertEquals("", type("wait 39"));
        // Cable ties let go after 40 seconds here.
        assertEquals("[Kim] [Kabelbinder] Deine Kabelbinder haben sich gelöst!\n", type("wait 1"));
        assertEquals("[Kurt] [Kabelbinder] Du hast hierfür keine Berechtigung\nhit cancelled\n", type("hit Kurt Kim"));
        type("perm Kai handcuff.admin", "Kai /hc KB off");
        // With cable ties off, hits with them do plain 1.0 damage in both directions.
        assertEquals("Kurt takes 1.0 damage\nKai takes 1.0 damage\n", type("hit Kai Kurt", "hit Kurt Kai"));
    }

    @Test
    void scissorsAreUsedUpAndFreeInTime() throws Exception {
        start();
        type("join Sam", "perm Sam handcuff.police", "hc give HS Sam", "join Sara", "perm Sara handcuff.entfesseln",
                "hc give SH Sara", "hc give SH Sara", "join Sven", "hc give SH Sven", "join Susi", "hit Sam Susi");
        // Scissors used on a player who is not tied do nothing but send the notice.
        assertEquals("[Sara] [Schere] Der Spieler Sam ist nicht gefesselt.\nhit cancelled\n", type("hit Sara Sam"));
        assertEquals("[Sven] [Schere] Du hast hierfür keine Berechtigung\nhit cancelled\n", type("hit Sven Susi"));
        assertEquals("[Sara] [Schere] Du bist dabei den Spieler: Susi zu befreien!\nhit cancelled\n", type("hit Sara Susi"));
        // Starting to free Susi used up the scissors from slot 0.
        assertEquals("Sara's slot 1: [Schere]\n", type("inv Sara"));
        assertEquals("", type("wait 19"));
        // The default Schere.Geleost_Time of 20 applies, and both players are messaged when it
        // runs out.
        assertEquals("[Susi] [Schere] Du wurdest von Sara entfesselt.\n[Sara] [Schere] Du hast Susi entfesselt.\n", type("wait 1"));
    }

    @Test
    void cuffedPlayersAreHeldInPlaceAndFreedInAnotherWorld() throws Exception {
        start();
        type("join Moni", "perm Moni handcuff.police", "hc give HS Moni", "join Mats", "join Mia", "hit Moni Mats");
        // A cuffed player may move up to 4 blocks from the spot where he was cuffed.
        assertEquals("Mats stands at 4 0 0 in world\n", type("move Mats 4 0 0"));
        // At 5 blocks from that spot he is put back, even though the step from 4 0 0 was only 1
        // block.
        assertEquals("Mats stands at 0 0 0 in world\n", type("move Mats 5 0 0"));
        assertEquals("Mats stands at 0.5 0 0 in world\n", type("move Mats 0.5 0 0"));
        type("move Mats 0 0 0 nether", "move Mats 9 0 0 nether");
        // Once he has moved to another world, Mats is free and takes damage again.
        assertEquals("Mats takes 1.0 damage\n", type("hit Mia Mats"));
    }

    @Test
    void cuffedPlayerIsFreedOnLeaving() throws Exception {
        start();
        type("join Lea", "perm Lea handcuff.police", "hc give HS Lea", "join Leo", "hit Lea Leo");
        type("quit Leo");
        // Because Leo left, no release message appears when his 60 seconds run out.
        assertEquals("", type("wait 60"));
    }

    @Test
    void cuffedPlayersNeitherTakeNorDealDamage() throws Exception {
        start();
        type("join Dora", "perm Dora handcuff.police", "hc give HS Dora", "join Dirk", "join Dana", "hit Dora Dirk");
        // Both melee and projectile damage are cancelled, whether the cuffed player deals it or
        // takes it.
        for (String line : new String[] {"hit Dirk Dana", "hit Dana Dirk", "shoot Dirk Dana arrow", "shoot Dana Dirk arrow",
                "shoot Dirk Dana snowball", "shoot Dana Dirk snowball"}) {
            assertEquals("hit cancelled\n", type(line), line);
        }
        // Slot 1 is empty, so Dora deals plain damage instead of cuffing Dana.
        assertEquals("Dana takes 1.0 damage\nDana takes 1.0 damage\nDana takes 1.0 damage\n",
                type("hold Dora 1", "hit Dora Dana", "shoot Dora Dana arrow", "shoot Dora Dana snowball"));
    }
}
