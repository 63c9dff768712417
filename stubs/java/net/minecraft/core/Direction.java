// Stand-in for the game (Minecraft 1.20.1): plain own code written from the mod's calls.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/** The six faces of a cell. The y rotation counts from south (0) through west (90), north, east. */
public enum Direction {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

    private final int dx, dy, dz, data2d;

    Direction(int dx, int dy, int dz, int data2d) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
        this.data2d = data2d;
    }

    public int m_122429_() { return dx; }
    public int m_122430_() { return dy; }
    public int m_122431_() { return dz; }

    public Direction m_122424_() {
        return switch (this) {
            case DOWN -> UP;
            case UP -> DOWN;
            case NORTH -> SOUTH;
            case SOUTH -> NORTH;
            case WEST -> EAST;
            case EAST -> WEST;
        };
    }

    /** Turned a quarter clockwise seen from above: north, east, south, west. */
    public Direction m_122427_() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public Direction m_122428_() {
        return m_122427_().m_122424_();
    }

    public Axis m_122434_() {
        return dx != 0 ? Axis.X : dy != 0 ? Axis.Y : Axis.Z;
    }

    public float m_122435_() {
        return (data2d & 3) * 90;
    }

    public String m_122433_() {
        return name().toLowerCase(Locale.ROOT);
    }

    @Override
    public String toString() {
        return m_122433_();
    }

    public enum Axis {
        X, Y, Z;

        public boolean m_122478_() { return this == Y; }
        public boolean m_122479_() { return this != Y; }
    }

    public enum Plane implements Iterable<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST), VERTICAL(UP, DOWN);

        private final List<Direction> faces;

        Plane(Direction... faces) {
            this.faces = List.of(faces);
        }

        @Override
        public Iterator<Direction> iterator() {
            return faces.iterator();
        }

        /**
         * A null direction throws here, because the list from List.of refuses null lookups, unlike
         * the game, whose test answers false for null.
         */
        public boolean test(Direction d) {
            return faces.contains(d);
        }
    }
}
