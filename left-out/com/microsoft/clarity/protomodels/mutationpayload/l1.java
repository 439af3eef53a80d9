/*
 * Builds MutationPayload$TextBlobRun protobuf messages, starting from the instance returned by
 * MutationPayload$TextBlobRun.j(). Each setter calls copyOnWrite and then passes its value to a
 * static setter on the message, so a message already returned by build is copied rather than
 * changed. Only the Point setter and the x setter return the builder for chaining; the others
 * return nothing.
 */
package com.microsoft.clarity.protomodels.mutationpayload;

import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;

public final class l1 extends GeneratedMessageLite.Builder implements m1_2 {
    public l1() {
        super(MutationPayload$TextBlobRun.j());
    }

    public final void a(float alpha) {
        // copyOnWrite must run before the write; writing to this.instance directly would also
        // change a message that an earlier build call returned.
        copyOnWrite();
        MutationPayload$TextBlobRun.d((MutationPayload$TextBlobRun) this.instance, alpha);
    }

    public final void a(int glyphCount) {
        copyOnWrite();
        MutationPayload$TextBlobRun.i(glyphCount, (MutationPayload$TextBlobRun) this.instance);
    }

    public final void b(ArrayList glyphPositions) {
        copyOnWrite();
        MutationPayload$TextBlobRun.b((MutationPayload$TextBlobRun) this.instance, glyphPositions);
    }

    /**
     * Overloads differ only by name here: a(ArrayList) sets glyphs while b(ArrayList) sets glyph
     * positions, and swapping them still compiles.
     */
    public final void a(ArrayList glyphs) {
        copyOnWrite();
        MutationPayload$TextBlobRun.a((MutationPayload$TextBlobRun) this.instance, glyphs);
    }

    public final void a(MutationPayload$FloatList offsets) {
        copyOnWrite();
        MutationPayload$TextBlobRun.c((MutationPayload$TextBlobRun) this.instance, offsets);
    }

    public final l1 a(MutationPayload$Point value) {
        copyOnWrite();
        MutationPayload$TextBlobRun.g((MutationPayload$TextBlobRun) this.instance, value);
        return this;
    }

    public final void a(String text) {
        copyOnWrite();
        MutationPayload$TextBlobRun.h((MutationPayload$TextBlobRun) this.instance, text);
    }

    public final void c(float y) {
        copyOnWrite();
        MutationPayload$TextBlobRun.f((MutationPayload$TextBlobRun) this.instance, y);
    }

    public final l1 b(float x) {
        copyOnWrite();
        MutationPayload$TextBlobRun.e((MutationPayload$TextBlobRun) this.instance, x);
        return this;
    }
}
