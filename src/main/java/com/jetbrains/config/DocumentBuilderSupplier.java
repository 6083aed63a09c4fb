package com.jetbrains.config;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/** Makes the XML mapper's document builders and resets one when it goes back to the pool. */
final class DocumentBuilderSupplier implements ValueHolder.Listener<DocumentBuilder> {
  @Override
  public DocumentBuilder create() {
    try {
      return DocumentBuilderFactory.newInstance().newDocumentBuilder();
    } catch (ParserConfigurationException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void onAcquire(DocumentBuilder value) {
  }

  @Override
  public void onRelease(DocumentBuilder value) {
    value.reset();
  }
}
