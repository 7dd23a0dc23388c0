package net.minecraft;

import java.util.UUID;

/** Stand-in for Minecraft's entity: a network id, a UUID and a name. */
public class class_1297 {

    private final int id;
    private final UUID uuid = UUID.randomUUID();
    private final class_2561 name;

    public class_1297(int id, String name) {
        this.id = id;
        this.name = class_2561.method_43470(name);
    }

    public int getId() {
        return id;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        return name;
    }
}
