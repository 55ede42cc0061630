/** Stand-in for Minecraft's FriendlyByteBuf. */
package net.minecraft.network;

import java.nio.charset.*;
import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class FriendlyByteBuf {
  private byte[] bytes = new byte[64];
  private int writerIndex;
  private int readerIndex;

  private void writeByte(int value) {
    if (writerIndex == bytes.length) { bytes = Arrays.copyOf(bytes, bytes.length * 2); }
    bytes[writerIndex++] = (byte) value;
  }

  private int readByte() {
    if (readerIndex >= writerIndex) { throw new IndexOutOfBoundsException("read past the end of the buffer"); }
    return bytes[readerIndex++];
  }

  public FriendlyByteBuf m_130130_(int value) {
    while ((value & ~0x7F) != 0) {
      writeByte(value & 0x7F | 0x80);
      value >>>= 7;
    }
    writeByte(value);
    return this;
  }

  public int m_130242_() {
    int value = 0;
    for (int shift = 0; shift < 35; shift += 7) {
      int b = readByte();
      value |= (b & 0x7F) << shift;
      if ((b & 0x80) == 0) { return value; }
    }
    throw new IllegalStateException("VarInt too big");
  }

  public FriendlyByteBuf m_130064_(BlockPos pos) {
    long packed = ((long) pos.m_123341_() & 0x3FFFFFF) << 38 | ((long) pos.m_123343_() & 0x3FFFFFF) << 12
        | pos.m_123342_() & 0xFFF;
    for (int shift = 56; shift >= 0; shift -= 8) { writeByte((int) (packed >>> shift)); }
    return this;
  }

  public BlockPos m_130135_() {
    long packed = 0;
    for (int i = 0; i < 8; i++) { packed = packed << 8 | readByte() & 0xFF; }
    return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
  }

  /**
   * Writes the item id as a string and no NBT tag, unlike the game, which writes a numeric
   * registry id and the stack's tag.
   */
  public FriendlyByteBuf m_130055_(ItemStack stack) {
    writeByte(stack.m_41619_() ? 0 : 1);
    if (!stack.m_41619_()) {
      byte[] id = BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).toString().getBytes(StandardCharsets.UTF_8);
      m_130130_(id.length);
      for (byte b : id) { writeByte(b); }
      writeByte(stack.m_41613_());
    }
    return this;
  }

  public ItemStack m_130267_() {
    if (readByte() == 0) { return ItemStack.f_41583_; }
    byte[] id = new byte[m_130242_()];
    for (int i = 0; i < id.length; i++) { id[i] = (byte) readByte(); }
    ResourceLocation itemId = new ResourceLocation(new String(id, StandardCharsets.UTF_8));
    return new ItemStack(BuiltInRegistries.f_257033_.m_7745_(itemId), readByte());
  }
}
