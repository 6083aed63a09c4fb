package com.intellij.ide.licensing;

/** The group of licence sources a per-client registry keeps for one product. */
public class ClientItems {
}
