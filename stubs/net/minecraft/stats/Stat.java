// Stand-in for the host (Minecraft): one statistic, such as the uses of one item.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {
}
