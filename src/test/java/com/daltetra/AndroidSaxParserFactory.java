package com.daltetra;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/**
 * The host's SAX parsers as Android makes them: SAXParserFactory.newInstance() gives parsers that
 * process namespaces (Android's Expat reader does by default; the JDK's does not, and then reports
 * no local names, so e.g. androidsvg finds no &lt;svg&gt; element). Named in
 * META-INF/services/javax.xml.parsers.SAXParserFactory on the test class path; the JDK's parser
 * does the work.
 */
public final class AndroidSaxParserFactory extends SAXParserFactory {

    private final SAXParserFactory mJdkFactory = SAXParserFactory.newDefaultInstance();

    public AndroidSaxParserFactory() {
        setNamespaceAware(true);
    }

    @Override
    public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
        mJdkFactory.setNamespaceAware(isNamespaceAware());
        mJdkFactory.setValidating(isValidating());
        return mJdkFactory.newSAXParser();
    }

    @Override
    public void setFeature(String name, boolean value)
            throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
        mJdkFactory.setFeature(name, value);
    }

    @Override
    public boolean getFeature(String name)
            throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
        return mJdkFactory.getFeature(name);
    }
}
