/*
 * Declares the metadata contract of an EMF model for envelope documents. It gives integer
 * classifier IDs for 31 classes, 6 enums and 6 data types, and integer feature IDs for the
 * features of each class. Typed getters return the matching EClass, EAttribute, EReference, EEnum
 * and EDataType objects, and a nested Literals interface keeps those objects in constants. The
 * integer IDs are compile-time constants and need no initialization, while the meta-objects all
 * come from the single eINSTANCE that EnvelopePackageImpl.init() supplies. Subtype feature IDs are
 * computed from a supertype's FEATURE_COUNT, so features a subtype shares with SectionType or
 * ContentType keep the same number in both.
 */
package org.sellara.schemas.ovf.envelope;

import org.sellara.schemas.ovf.envelope.impl.EnvelopePackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Extending EPackage makes an instance usable through EMF's generic package API; the members below
 * add typed, per-class access on top of it and an integer numbering of classifiers and features.
 */
public interface EnvelopePackage extends EPackage {
    /**
     * Package name; together with the namespace string and prefix below it, it identifies this
     * model to EMF.
     */
    String eNAME = "envelope";

    /**
     * Namespace string for the model; anything that matches documents or registry entries against
     * this package by namespace depends on this exact text.
     */
    String eNS_URI = "http://schemas.sellara.org/ovf/envelope/1";

    /**
     * Prefix paired with the namespace above, used where a short namespace prefix is needed, such
     * as in serialized XML.
     */
    String eNS_PREFIX = "ovf";

    /**
     * Assigned once, while this interface is being initialized, from EnvelopePackageImpl.init().
     * This field is not a compile-time constant, so the first read of it, or of any Literals
     * field, runs that initialization; reading the int IDs in this interface does not.
     */
    EnvelopePackage eINSTANCE = EnvelopePackageImpl.init();

    /**
     * Classifier IDs follow the alphabetical order of the class names, from AnnotationSectionType
     * at 0 to VSSDType at 30, so SectionType gets 22 even though it is declared first. It has to
     * be declared above its subtypes because their constants use SECTION_TYPE__* and
     * SECTION_TYPE_FEATURE_COUNT by simple name, and Java rejects forward references of that kind
     * in interface field initializers.
     */
    int SECTION_TYPE = 22;

    /**
     * Feature IDs restart at 0 in every class, so a number means nothing without its class:
     * SECTION_TYPE__INFO and CONTENT_TYPE__INFO are both 0 but name different features. These ints
     * are compile-time constants that the compiler copies into the code using them, so any change
     * here needs that code recompiled.
     */
    int SECTION_TYPE__INFO = 0;

    int SECTION_TYPE__REQUIRED = 1;

    int SECTION_TYPE__ANY_ATTRIBUTE = 2;

    int SECTION_TYPE__CONTENT = 3;

    /**
     * One past SectionType's highest feature ID, 3. Every SectionType subtype numbers its own
     * features from here, so adding a feature to SectionType would raise each subtype's own IDs
     * and counts by one.
     */
    int SECTION_TYPE_FEATURE_COUNT = 4;

    /**
     * AnnotationSectionType is classifier 0, the first class name alphabetically. Its first four
     * feature IDs are copied from SectionType rather than given new numbers.
     */
    int ANNOTATION_SECTION_TYPE = 0;

    int ANNOTATION_SECTION_TYPE__INFO = SECTION_TYPE__INFO;

    int ANNOTATION_SECTION_TYPE__REQUIRED = SECTION_TYPE__REQUIRED;

    int ANNOTATION_SECTION_TYPE__ANY_ATTRIBUTE = SECTION_TYPE__ANY_ATTRIBUTE;

    int ANNOTATION_SECTION_TYPE__CONTENT = SECTION_TYPE__CONTENT;

    /**
     * First own feature after the four shared ones: 4 + 0 = 4.
     */
    int ANNOTATION_SECTION_TYPE__ANNOTATION = SECTION_TYPE_FEATURE_COUNT + 0;

    /**
     * Separate from the shared ANY_ATTRIBUTE, which is 2; the trailing 1 only keeps the two
     * constant names apart. Value 4 + 1 = 5. Most other section classes below use the same suffix.
     */
    int ANNOTATION_SECTION_TYPE__ANY_ATTRIBUTE1 = SECTION_TYPE_FEATURE_COUNT + 1;

    /**
     * Total feature count including the four shared ones: 4 + 2 = 6, so valid feature IDs for this
     * class run from 0 to 5.
     */
    int ANNOTATION_SECTION_TYPE_FEATURE_COUNT = SECTION_TYPE_FEATURE_COUNT + 2;

    /**
     * Numbered with plain literals rather than from another count. LABEL, DESCRIPTION and
     * DEPLOYMENT_OPTION_SECTION are references, and DEFAULT, ID and ANY_ATTRIBUTE are attributes,
     * as the getter return types below show.
     */
    int CONFIGURATION_TYPE = 1;

    int CONFIGURATION_TYPE__LABEL = 0;

    int CONFIGURATION_TYPE__DESCRIPTION = 1;

    int CONFIGURATION_TYPE__DEFAULT = 2;

    int CONFIGURATION_TYPE__ID = 3;

    int CONFIGURATION_TYPE__ANY_ATTRIBUTE = 4;

    int CONFIGURATION_TYPE__DEPLOYMENT_OPTION_SECTION = 5;

    int CONFIGURATION_TYPE_FEATURE_COUNT = 6;

    /**
     * Base numbering for VIRTUAL_SYSTEM_TYPE and VIRTUAL_SYSTEM_COLLECTION_TYPE. Their first eight
     * feature IDs copy these constants, and their own IDs start at CONTENT_TYPE_FEATURE_COUNT.
     * Like SectionType, it must stay declared above those two.
     */
    int CONTENT_TYPE = 2;

    int CONTENT_TYPE__INFO = 0;

    int CONTENT_TYPE__NAME = 1;

    /**
     * SECTION_GROUP is an attribute while SECTION, next to it, is a reference; the getters below
     * return EAttribute and EReference for them. EnvelopeType has the same pairing.
     */
    int CONTENT_TYPE__SECTION_GROUP = 2;

    int CONTENT_TYPE__SECTION = 3;

    int CONTENT_TYPE__ANNOTATION_SECTION = 4;

    int CONTENT_TYPE__ID = 5;

    int CONTENT_TYPE__ANY_ATTRIBUTE = 6;

    /**
     * Also a reference, numbered after ANY_ATTRIBUTE as the last ContentType feature.
     */
    int CONTENT_TYPE__ENVELOPE = 7;

    /**
     * Eight features with IDs 0 to 7; the two virtual system classes below number their own
     * features from 8.
     */
    int CONTENT_TYPE_FEATURE_COUNT = 8;

    /**
     * Own features take 4, 5 and 6, after the four shared with SectionType.
     */
    int DEPLOYMENT_OPTION_SECTION_TYPE = 3;

    int DEPLOYMENT_OPTION_SECTION_TYPE__INFO = SECTION_TYPE__INFO;

    int DEPLOYMENT_OPTION_SECTION_TYPE__REQUIRED = SECTION_TYPE__REQUIRED;

    int DEPLOYMENT_OPTION_SECTION_TYPE__ANY_ATTRIBUTE = SECTION_TYPE__ANY_ATTRIBUTE;

    int DEPLOYMENT_OPTION_SECTION_TYPE__CONTENT = SECTION_TYPE__CONTENT;

    /**
     * CONFIGURATION and DEFAULT_CONFIGURATION are separate features, 4 and 5, and the getters
     * below return both as EReference.
     */
    int DEPLOYMENT_OPTION_SECTION_TYPE__CONFIGURATION = SECTION_TYPE_FEATURE_COUNT + 0;

    int DEPLOYMENT_OPTION_SECTION_TYPE__DEFAULT_CONFIGURATION = SECTION_TYPE_FEATURE_COUNT + 1;

    int DEPLOYMENT_OPTION_SECTION_TYPE__ANY_ATTRIBUTE1 = SECTION_TYPE_FEATURE_COUNT + 2;

    /**
     * 4 + 3 = 7 features in all, IDs 0 to 6.
     */
    int DEPLOYMENT_OPTION_SECTION_TYPE_FEATURE_COUNT = SECTION_TYPE_FEATURE_COUNT + 3;

    /**
     * Same layout as AnnotationSectionType: shared features at 0 to 3, DISK at 4, ANY_ATTRIBUTE1
     * at 5, count 6.
     */
    int DISK_SECTION_TYPE = 4;

    int DISK_SECTION_TYPE__INFO = SECTION_TYPE__INFO;

    int DISK_SECTION_TYPE__REQUIRED = SECTION_TYPE__REQUIRED;

    int DISK_SECTION_TYPE__ANY_ATTRIBUTE = SECTION_TYPE__ANY_ATTRIBUTE;

    int DISK_SECTION_TYPE__CONTENT = SECTION_TYPE__CONTENT;

    int DISK_SECTION_TYPE__DISK = SECTION_TYPE_FEATURE_COUNT + 0;

    int DISK_SECTION_TYPE__ANY_ATTRIBUTE1 = SECTION_TYPE_FEATURE_COUNT + 1;

    int DISK_SECTION_TYPE_FEATURE_COUNT = SECTION_TYPE_FEATURE_COUNT + 2;

    /**
     * DocumentRoot IDs are plain literals from 0 to 18. In EMF's XML Schema mapping a document
     * root stands for the whole document. MIXED, XMLNS_PREFIX_MAP and XSI_SCHEMA_LOCATION carry
     * its mixed content, namespace prefixes and schema locations, and each ID from 3 to 18 holds
     * one element that can appear at the top level.
     */
    int DOCUMENT_ROOT = 5;

    int DOCUMENT_ROOT__MIXED = 0;

    int DOCUMENT_ROOT__XMLNS_PREFIX_MAP = 1;

    int DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = 2;

    int DOCUMENT_ROOT__ANNOTATION_SECTION = 3;

    /**
     * SECTION at 4 comes directly after ANNOTATION_SECTION; these element IDs are not in
     * alphabetical order, so look them up by name rather than by position.
     */
    int DOCUMENT_ROOT__SECTION = 4;

    int DOCUMENT_ROOT__CONTENT = 5;

    int DOCUMENT_ROOT__DEPLOYMENT_OPTION_SECTION = 6;

    int DOCUMENT_ROOT__DISK_SECTION = 7;

    int DOCUMENT_ROOT__ENVELOPE = 8;

    int DOCUMENT_ROOT__EULA_SECTION = 9;

    int DOCUMENT_ROOT__INSTALL_SECTION = 10;

    int DOCUMENT_ROOT__NETWORK_SECTION = 11;

    int DOCUMENT_ROOT__OPERATING_SYSTEM_SECTION = 12;

    int DOCUMENT_ROOT__PRODUCT_SECTION = 13;

    int DOCUMENT_ROOT__RESOURCE_ALLOCATION_SECTION = 14;

    int DOCUMENT_ROOT__STARTUP_SECTION = 15;

    int DOCUMENT_ROOT__VIRTUAL_HARDWARE_SECTION = 16;

    int DOCUMENT_ROOT__VIRTUAL_SYSTEM = 17;

    int DOCUMENT_ROOT__VIRTUAL_SYSTEM_COLLECTION = 18;

    /**
     * 3 bookkeeping features plus 16 element features gives 19.
     */
    int DOCUMENT_ROOT_FEATURE_COUNT = 19;

    /**
     * Plain literals 0 to 11. SECTION_GROUP (1) with SECTION (2), and CONTENT_GROUP (3) with
     * CONTENT (4), each pair an attribute with a reference, as in ContentType. The getters below
     * are not declared in ID order, so read IDs from these constants.
     */
    int ENVELOPE_TYPE = 6;

    int ENVELOPE_TYPE__REFERENCES = 0;

    int ENVELOPE_TYPE__SECTION_GROUP = 1;

    int ENVELOPE_TYPE__SECTION = 2;

    int ENVELOPE_TYPE__CONTENT_GROUP = 3;

    int ENVELOPE_TYPE__CONTENT = 4;

    /**
     * STRINGS (5) is a reference. DEPLOYMENT_OPTIONS (6), DISK_SECTION (7), NETWORK_SECTION (8),
     * VIRTUAL_SYSTEM (9) and VIRTUAL_SYSTEM_COLLECTION (10) are references too, per their getters.
     */
    int ENVELOPE_TYPE__STRINGS = 5;

    int ENVELOPE_TYPE__DEPLOYMENT_OPTIONS = 6;

    int ENVELOPE_TYPE__DISK_SECTION = 7;

    int ENVELOPE_TYPE__NETWORK_SECTION = 8;

    int ENVELOPE_TYPE__VIRTUAL_SYSTEM = 9;

    int ENVELOPE_TYPE__VIRTUAL_SYSTEM_COLLECTION = 10;

    /**
     * ANY_ATTRIBUTE takes 11, after all the references, although its getter is declared before
     * getEnvelopeType_DiskSection().
     */
    int ENVELOPE_TYPE__ANY_ATTRIBUTE = 11;

    /**
     * Twelve features, IDs 0 to 11.
     */
    int ENVELOPE_TYPE_FEATURE_COUNT = 12;

    /**
     * LICENSE is 4 + 0 = 4 and is a reference per its getter; ANY_ATTRIBUTE1 is 5; count 6.
     */
    int EULA_SECTION_TYPE = 7;

    int EULA_SECTION_TYPE__INFO = SECTION_TYPE__INFO;

    int EULA_SECTION_TYPE__REQUIRED = SECTION_TYPE__REQUIRED;

    int EULA_SECTION_TYPE__ANY_ATTRIBUTE = SECTION_TYPE__ANY_ATTRIBUTE;

    int EULA_SECTION_TYPE__CONTENT = SECTION_TYPE__CONTENT;

    int EULA_SECTION_TYPE__LICENSE = SECTION_TYPE_FEATURE_COUNT + 0;

    int EULA_SECTION_TYPE__ANY_ATTRIBUTE1 = SECTION_TYPE_FEATURE_COUNT + 1;

    int EULA_SECTION_TYPE_FEATURE_COUNT = SECTION_TYPE_FEATURE_COUNT + 2;

    /**
     * Five attributes take 0 to 4, from CHUNK_SIZE to SIZE, and ANY_ATTRIBUTE takes 5. REFERENCES,
     * the single reference, is numbered last at 6.
     */
    int FILE_TYPE = 8;

    int FILE_TYPE__CHUNK_SIZE = 0;

    int FILE_TYPE__COMPRESSION = 1;

    int FILE_TYPE__HREF = 2;

    int FILE_TYPE__ID = 3;

    int FILE_TYPE__SIZE = 4;

    int FILE_TYPE__ANY_ATTRIBUTE = 5;

    int FILE_TYPE__REFERENCES = 6;

    /**
     * 7 features, IDs 0 to 6.
     */
    int FILE_TYPE_FEATURE_COUNT = 7;

    /**
     * FILE_REF, HEIGHT, MIME_TYPE, WIDTH and ANY_ATTRIBUTE are attributes at 0 to 4, and
     * PRODUCT_SECTION is a reference at 5; count 6.
     */
    int ICON_TYPE = 9;

    int ICON_TYPE__FILE_REF = 0;

    int ICON_TYPE__HEIGHT = 1;

    int ICON_TYPE__MIME_TYPE = 2;

    int ICON_TYPE__WIDTH = 3;

    int ICON_TYPE__ANY_ATTRIBUTE = 4;

    int ICON_TYPE__PRODUCT_SECTION = 5;

    int ICON_TYPE_FEATURE_COUNT = 6;

    /**
     * INITIAL_BOOT_STOP_DELAY is an attribute at 4 + 0 = 4 and ANY_ATTRIBUTE1 is at 5; count 6.
     */
    int INSTALL_SECTION_TYPE = 10;

    int INSTALL_SECTION_TYPE__INFO = SECTION_TYPE__INFO;

    int INSTALL_SECTION_TYPE__REQUIRED = SECTION_TYPE__REQUIRED;

    int INSTALL_SECTION_TYPE__ANY_ATTRIBUTE = SECTION_TYPE__ANY_ATTRIBUTE;

    int INSTALL_SECTION_TYPE__CONTENT = SECTION_TYPE__CONTENT;

    int INSTALL_SECTION_TYPE__INITIAL_BOOT_STOP_DELAY = SECTION_TYPE_FEATURE_COUNT + 0;

    int INSTALL_SECTION_TYPE__ANY_ATTRIBUTE1 = SECTION_TYPE_FEATURE_COUNT + 1;

    int INSTALL_SECTION_TYPE_FEATURE_COUNT = SECTION_TYPE_FEATURE_COUNT + 2;

    /**
     * ID (0) is an attribute and ID_REFERENCE (1) is a separate reference, so the two are not
     * interchangeable. STARTUP_SECTION (9) is the other reference, and the rest are attributes.
     */
    int ITEM_TYPE = 11;

    int ITEM_TYPE__ID = 0;

    int ITEM_TYPE__ID_REFERENCE = 1;

    int ITEM_TYPE__ORDER = 2;

    int ITEM_TYPE__START_ACTION = 3;

    int ITEM_TYPE__START_DELAY = 4;

    int ITEM_TYPE__STOP_ACTION = 5;

    int ITEM_TYPE__STOP_DELAY = 6;

    int ITEM_TYPE__WAITING_FOR_GUEST = 7;

    int ITEM_TYPE__ANY_ATTRIBUTE = 8;

    int ITEM_TYPE__STARTUP_SECTION = 9;

    /**
     * Ten features, IDs 0 to 9.
     */
    int ITEM_TYPE_FEATURE_COUNT = 10;

    /**
     * Three attributes, IDs 0 to 2.
     */
    int MSG_TYPE = 12;

    int MSG_TYPE__VALUE = 0;

    int MSG_TYPE__MSGID = 1;

    int MSG_TYPE__ANY_ATTRIBUTE = 2;

    int MSG_TYPE_FEATURE_COUNT = 3;

    /**
     * NETWORK at 4 and ANY_ATTRIBUTE1 at 5; count 6.
     */
    int NETWORK_SECTION_TYPE = 13;

    int NETWORK_SECTION_TYPE__INFO = SECTION_TYPE__INFO;

    int NETWORK_SECTION_TYPE__REQUIRED = SECTION_TYPE__REQUIRED;

    int NETWORK_SECTION_TYPE__ANY_ATTRIBUTE = SECTION_TYPE__ANY_ATTRIBUTE;

    int NETWORK_SECTION_TYPE__CONTENT = SECTION_TYPE__CONTENT;

    int NETWORK_SECTION_TYPE__NETWORK = SECTION_TYPE_FEATURE_COUNT + 0;

    int NETWORK_SECTION_TYPE__ANY_ATTRIBUTE1 = SECTION_TYPE_FEATURE_COUNT + 1;

    int NETWORK_SECTION_TYPE_FEATURE_COUNT = SECTION_TYPE_FEATURE_COUNT + 2;

    /**
     * DESCRIPTION (0) and NETWORK_SECTION (3) are references, and NAME and ANY_ATTRIBUTE are
     * attributes; count 4.
     */
    int NETWORK_TYPE = 14;

    int NETWORK_TYPE__DESCRIPTION = 0;

    int NETWORK_TYPE__NAME = 1;

    int NETWORK_TYPE__ANY_ATTRIBUTE = 2;

    int NETWORK_TYPE__NETWORK_SECTION = 3;

    int NETWORK_TYPE_FEATURE_COUNT = 4;

    /**
     * Four own features follow: DESCRIPTION at 4 (a reference), then ID at 5, VERSION at 6 and
     * ANY_ATTRIBUTE1 at 7.
     */
    int OPERATING_SYSTEM_SECTION_TYPE = 15;

    int OPERATING_SYSTEM_SECTION_TYPE__INFO = SECTION_TYPE__INFO;

    int OPERATING_SYSTEM_SECTION_TYPE__REQUIRED = SECTION_TYPE__REQUIRED;

    int OPERATING_SYSTEM_SECTION_TYPE__ANY_ATTRIBUTE = SECTION_TYPE__ANY_ATTRIBUTE;

    int OPERATING_SYSTEM_SECTION_TYPE__CONTENT = SECTION_TYPE__CONTENT;

    int OPERATING_SYSTEM_SECTION_TYPE__DESCRIPTION = SECTION_TYPE_FEATURE_COUNT + 0;

    int OPERATING_SYSTEM_SECTION_TYPE__ID = SECTION_TYPE_FEATURE_COUNT + 1;

    int OPERATING_SYSTEM_SECTION_TYPE__VERSION = SECTION_TYPE_FEATURE_COUNT + 2;

    int OPERATING_SYSTEM_SECTION_TYPE__ANY_ATTRIBUTE1 = SECTION_TYPE_FEATURE_COUNT + 3;

    /**
     * 4 + 4 = 8 features, IDs 0 to 7.
     */
    int OPERATING_SYSTEM_SECTION_TYPE_FEATURE_COUNT = SECTION_TYPE_FEATURE_COUNT + 4;

    /**
     * The largest section subtype, with fourteen own features from 4 + 0 = 4 through 4 + 13 = 17.
     */
    int PRODUCT_SECTION_TYPE = 16;

    int PRODUCT_SECTION_TYPE__INFO = SECTION_TYPE__INFO;

    int PRODUCT_SECTION_TYPE__REQUIRED = SECTION_TYPE__REQUIRED;

    int PRODUCT_SECTION_TYPE__ANY_ATTRIBUTE = SECTION_TYPE__ANY_ATTRIBUTE;

    int PRODUCT_SECTION_TYPE__CONTENT = SECTION_TYPE__CONTENT;

    /**
     * PRODUCT through APP_URL, 4 to 10, are references, and so are ICON (11), CATEGORY (13) and
     * PROPERTY (14).
     */
    int PRODUCT_SECTION_TYPE__PRODUCT = SECTION_TYPE_FEATURE_COUNT + 0;

    int PRODUCT_SECTION_TYPE__VENDOR = SECTION_TYPE_FEATURE_COUNT + 1;

    int PRODUCT_SECTION_TYPE__VERSION = SECTION_TYPE_FEATURE_COUNT + 2;

    int PRODUCT_SECTION_TYPE__FULL_VERSION = SECTION_TYPE_FEATURE_COUNT + 3;

    int PRODUCT_SECTION_TYPE__PRODUCT_URL = SECTION_TYPE_FEATURE_COUNT + 4;

    int PRODUCT_SECTION_TYPE__VENDOR_URL = SECTION_TYPE_FEATURE_COUNT + 5;

    int PRODUCT_SECTION_TYPE__APP_URL = SECTION_TYPE_FEATURE_COUNT + 6;

    int PRODUCT_SECTION_TYPE__ICON = SECTION_TYPE_FEATURE_COUNT + 7;

    /**
     * GROUP at 12 is an attribute placed between the references ICON at 11 and CATEGORY at 13.
     */
    int PRODUCT_SECTION_TYPE__GROUP = SECTION_TYPE_FEATURE_COUNT + 8;

    int PRODUCT_SECTION_TYPE__CATEGORY = SECTION_TYPE_FEATURE_COUNT + 9;

    int PRODUCT_SECTION_TYPE__PROPERTY = SECTION_TYPE_FEATURE_COUNT + 10;

    /**
     * CLASS (15), INSTANCE (16) and ANY_ATTRIBUTE1 (17) are attributes.
     */
    int PRODUCT_SECTION_TYPE__CLASS = SECTION_TYPE_FEATURE_COUNT + 11;

    int PRODUCT_SECTION_TYPE__INSTANCE = SECTION_TYPE_FEATURE_COUNT + 12;

    int PRODUCT_SECTION_TYPE__ANY_ATTRIBUTE1 = SECTION_TYPE_FEATURE_COUNT + 13;

    /**
     * 4 + 14 = 18 features, IDs 0 to 17.
     */
    int PRODUCT_SECTION_TYPE_FEATURE_COUNT = SECTION_TYPE_FEATURE_COUNT + 14;

    /**
     * CONFIGURATION and VALUE are attributes at 0 and 1; PROPERTY is a reference at 2.
     */
    int PROPERTY_CONFIGURATION_VALUE_TYPE = 17;

    int PROPERTY_CONFIGURATION_VALUE_TYPE__CONFIGURATION = 0;

    int PROPERTY_CONFIGURATION_VALUE_TYPE__VALUE = 1;

    int PROPERTY_CONFIGURATION_VALUE_TYPE__PROPERTY = 2;

    int PROPERTY_CONFIGURATION_VALUE_TYPE_FEATURE_COUNT = 3;

    /**
     * VALUE (2) and VALUE1 (7) are separate features. Per their getters the first is a reference
     * and the second an attribute; the suffix only keeps the names apart.
     */
    int PROPERTY_TYPE = 18;

    int PROPERTY_TYPE__LABEL = 0;

    int PROPERTY_TYPE__DESCRIPTION = 1;

    int PROPERTY_TYPE__VALUE = 2;

    int PROPERTY_TYPE__KEY = 3;

    int PROPERTY_TYPE__QUALIFIERS = 4;

    int PROPERTY_TYPE__TYPE = 5;

    int PROPERTY_TYPE__USER_CONFIGURABLE = 6;

    int PROPERTY_TYPE__VALUE1 = 7;

    int PROPERTY_TYPE__ANY_ATTRIBUTE = 8;

    int PROPERTY_TYPE__PRODUCT_SECTION = 9;

    /**
     * Ten features, IDs 0 to 9.
     */
    int PROPERTY_TYPE_FEATURE_COUNT = 10;

    /**
     * 32 IDs as plain literals from 0 to 31. Typed getters and Literals entries here cover the
     * five features from BOUND (27) to VIRTUAL_HARDWARE_SECTION (31). The others are numbered but
     * have no named accessor in this interface, so code needing them must go through the EClass.
     */
    int RASD_TYPE = 19;

    /**
     * IDs 0 to 24, ADDRESS through WEIGHT, run in alphabetical order of name; from 25 on that
     * order no longer holds.
     */
    int RASD_TYPE__ADDRESS = 0;

    int RASD_TYPE__ADDRESS_ON_PARENT = 1;

    int RASD_TYPE__ALLOCATION_UNITS = 2;

    int RASD_TYPE__AUTOMATIC_ALLOCATION = 3;

    int RASD_TYPE__AUTOMATIC_DEALLOCATION = 4;

    int RASD_TYPE__CAPTION = 5;

    int RASD_TYPE__CHANGEABLE_TYPE = 6;

    int RASD_TYPE__CONFIGURATION_NAME = 7;

    int RASD_TYPE__CONNECTION = 8;

    int RASD_TYPE__CONSUMER_VISIBILITY = 9;

    int RASD_TYPE__DESCRIPTION = 10;

    int RASD_TYPE__ELEMENT_NAME = 11;

    int RASD_TYPE__GENERATION = 12;

    int RASD_TYPE__HOST_RESOURCE = 13;

    int RASD_TYPE__INSTANCE_ID = 14;

    int RASD_TYPE__LIMIT = 15;

    int RASD_TYPE__MAPPING_BEHAVIOR = 16;

    int RASD_TYPE__OTHER_RESOURCE_TYPE = 17;

    int RASD_TYPE__PARENT = 18;

    int RASD_TYPE__POOL_ID = 19;

    int RASD_TYPE__RESERVATION = 20;

    int RASD_TYPE__RESOURCE_SUB_TYPE = 21;

    int RASD_TYPE__RESOURCE_TYPE = 22;

    int RASD_TYPE__VIRTUAL_QUANTITY = 23;

    int RASD_TYPE__WEIGHT = 24;

    /**
     * ANY (25), ANY_ATTRIBUTE (26) and ANY_ATTRIBUTE1 (30) are three distinct IDs, not one
     * feature.
     */
    int RASD_TYPE__ANY = 25;

    int RASD_TYPE__ANY_ATTRIBUTE = 26;

    int RASD_TYPE__BOUND = 27;

    int RASD_TYPE__CONFIGURATION = 28;

    int RASD_TYPE__REQUIRED = 29;

    int RASD_TYPE__ANY_ATTRIBUTE1 = 30;

    int RASD_TYPE__VIRTUAL_HARDWARE_SECTION = 31;

    /**
     * 32 features, IDs 0 to 31.
     */
    int RASD_TYPE_FEATURE_COUNT = 32;

    /**
     * FILE (0) and ENVELOPE (2) are references, and ANY_ATTRIBUTE (1) is an attribute; count 3.
     */
    int REFERENCES_TYPE = 20;

    int REFERENCES_TYPE__FILE = 0;

    int REFERENCES_TYPE__ANY_ATTRIBUTE = 1;

    int REFERENCES_TYPE__ENVELOPE = 2;

    int REFERENCES_TYPE_FEATURE_COUNT = 3;

    /**
     * One own feature, ITEM at 4 + 0 = 4, so the count is 4 + 1 = 5.
     */
    int RESOURCE_ALLOCATION_SECTION_TYPE = 21;

    int RESOURCE_ALLOCATION_SECTION_TYPE__INFO = SECTION_TYPE__INFO;

    int RESOURCE_ALLOCATION_SECTION_TYPE__REQUIRED = SECTION_TYPE__REQUIRED;

    int RESOURCE_ALLOCATION_SECTION_TYPE__ANY_ATTRIBUTE = SECTION_TYPE__ANY_ATTRIBUTE;

    int RESOURCE_ALLOCATION_SECTION_TYPE__CONTENT = SECTION_TYPE__CONTENT;

    int RESOURCE_ALLOCATION_SECTION_TYPE__ITEM = SECTION_TYPE_FEATURE_COUNT + 0;

    int RESOURCE_ALLOCATION_SECTION_TYPE_FEATURE_COUNT = SECTION_TYPE_FEATURE_COUNT + 1;

    /**
     * ITEM at 4 and ANY_ATTRIBUTE1 at 5; count 6. This ITEM has the same number as
     * RESOURCE_ALLOCATION_SECTION_TYPE__ITEM, but the two belong to different classes.
     */
    int STARTUP_SECTION_TYPE = 23;

    int STARTUP_SECTION_TYPE__INFO = SECTION_TYPE__INFO;

    int STARTUP_SECTION_TYPE__REQUIRED = SECTION_TYPE__REQUIRED;

    int STARTUP_SECTION_TYPE__ANY_ATTRIBUTE = SECTION_TYPE__ANY_ATTRIBUTE;

    int STARTUP_SECTION_TYPE__CONTENT = SECTION_TYPE__CONTENT;

    int STARTUP_SECTION_TYPE__ITEM = SECTION_TYPE_FEATURE_COUNT + 0;

    int STARTUP_SECTION_TYPE__ANY_ATTRIBUTE1 = SECTION_TYPE_FEATURE_COUNT + 1;

    int STARTUP_SECTION_TYPE_FEATURE_COUNT = SECTION_TYPE_FEATURE_COUNT + 2;

    /**
     * The first three IDs match MSG_TYPE's names and numbers, but they are plain literals, not
     * derived from MSG_TYPE_FEATURE_COUNT, so renumbering MsgType leaves these unchanged. STRINGS
     * is a reference at 3.
     */
    int STRING_MSG = 24;

    int STRING_MSG__VALUE = 0;

    int STRING_MSG__MSGID = 1;

    int STRING_MSG__ANY_ATTRIBUTE = 2;

    int STRING_MSG__STRINGS = 3;

    int STRING_MSG_FEATURE_COUNT = 4;

    /**
     * MSG (0) and ENVELOPE (4) are references, and FILE_REF, LANG and ANY_ATTRIBUTE are attributes
     * at 1 to 3.
     */
    int STRINGS_TYPE = 25;

    int STRINGS_TYPE__MSG = 0;

    int STRINGS_TYPE__FILE_REF = 1;

    int STRINGS_TYPE__LANG = 2;

    int STRINGS_TYPE__ANY_ATTRIBUTE = 3;

    int STRINGS_TYPE__ENVELOPE = 4;

    int STRINGS_TYPE_FEATURE_COUNT = 5;

    /**
     * Nine features, 0 to 8. FILE_REF (3) is an attribute and FILE_REFERENCE (4) is a separate
     * reference, so code must pick the one it means. DISK_SECTION (8) is the other reference.
     */
    int VIRTUAL_DISK_DESC_TYPE = 26;

    int VIRTUAL_DISK_DESC_TYPE__CAPACITY = 0;

    int VIRTUAL_DISK_DESC_TYPE__CAPACITY_ALLOCATION_UNITS = 1;

    int VIRTUAL_DISK_DESC_TYPE__DISK_ID = 2;

    int VIRTUAL_DISK_DESC_TYPE__FILE_REF = 3;

    int VIRTUAL_DISK_DESC_TYPE__FILE_REFERENCE = 4;

    int VIRTUAL_DISK_DESC_TYPE__FORMAT = 5;

    int VIRTUAL_DISK_DESC_TYPE__PARENT_REF = 6;

    int VIRTUAL_DISK_DESC_TYPE__POPULATED_SIZE = 7;

    int VIRTUAL_DISK_DESC_TYPE__DISK_SECTION = 8;

    int VIRTUAL_DISK_DESC_TYPE_FEATURE_COUNT = 9;

    /**
     * Own features are SYSTEM at 4 and ITEM at 5 (references), then TRANSPORT at 6 and
     * ANY_ATTRIBUTE1 at 7 (attributes); count 4 + 4 = 8.
     */
    int VIRTUAL_HARDWARE_SECTION_TYPE = 27;

    int VIRTUAL_HARDWARE_SECTION_TYPE__INFO = SECTION_TYPE__INFO;

    int VIRTUAL_HARDWARE_SECTION_TYPE__REQUIRED = SECTION_TYPE__REQUIRED;

    int VIRTUAL_HARDWARE_SECTION_TYPE__ANY_ATTRIBUTE = SECTION_TYPE__ANY_ATTRIBUTE;

    int VIRTUAL_HARDWARE_SECTION_TYPE__CONTENT = SECTION_TYPE__CONTENT;

    int VIRTUAL_HARDWARE_SECTION_TYPE__SYSTEM = SECTION_TYPE_FEATURE_COUNT + 0;

    int VIRTUAL_HARDWARE_SECTION_TYPE__ITEM = SECTION_TYPE_FEATURE_COUNT + 1;

    int VIRTUAL_HARDWARE_SECTION_TYPE__TRANSPORT = SECTION_TYPE_FEATURE_COUNT + 2;

    int VIRTUAL_HARDWARE_SECTION_TYPE__ANY_ATTRIBUTE1 = SECTION_TYPE_FEATURE_COUNT + 3;

    int VIRTUAL_HARDWARE_SECTION_TYPE_FEATURE_COUNT = SECTION_TYPE_FEATURE_COUNT + 4;

    /**
     * The first eight IDs copy ContentType's, so INFO through ENVELOPE are 0 to 7 here too.
     */
    int VIRTUAL_SYSTEM_COLLECTION_TYPE = 28;

    int VIRTUAL_SYSTEM_COLLECTION_TYPE__INFO = CONTENT_TYPE__INFO;

    int VIRTUAL_SYSTEM_COLLECTION_TYPE__NAME = CONTENT_TYPE__NAME;

    int VIRTUAL_SYSTEM_COLLECTION_TYPE__SECTION_GROUP = CONTENT_TYPE__SECTION_GROUP;

    int VIRTUAL_SYSTEM_COLLECTION_TYPE__SECTION = CONTENT_TYPE__SECTION;

    int VIRTUAL_SYSTEM_COLLECTION_TYPE__ANNOTATION_SECTION = CONTENT_TYPE__ANNOTATION_SECTION;

    int VIRTUAL_SYSTEM_COLLECTION_TYPE__ID = CONTENT_TYPE__ID;

    int VIRTUAL_SYSTEM_COLLECTION_TYPE__ANY_ATTRIBUTE = CONTENT_TYPE__ANY_ATTRIBUTE;

    int VIRTUAL_SYSTEM_COLLECTION_TYPE__ENVELOPE = CONTENT_TYPE__ENVELOPE;

    /**
     * Own features start at 8: CONTENT_GROUP 8, CONTENT 9, RESOURCE_ALLOCATION_SECTION 10,
     * STARTUP_SECTION 11, ANY_ATTRIBUTE1 12. CONTENT_GROUP is an attribute and CONTENT a
     * reference, the same pairing as in EnvelopeType, but here they are 8 and 9 instead of 3 and
     * 4.
     */
    int VIRTUAL_SYSTEM_COLLECTION_TYPE__CONTENT_GROUP = CONTENT_TYPE_FEATURE_COUNT + 0;

    int VIRTUAL_SYSTEM_COLLECTION_TYPE__CONTENT = CONTENT_TYPE_FEATURE_COUNT + 1;

    int VIRTUAL_SYSTEM_COLLECTION_TYPE__RESOURCE_ALLOCATION_SECTION = CONTENT_TYPE_FEATURE_COUNT + 2;

    int VIRTUAL_SYSTEM_COLLECTION_TYPE__STARTUP_SECTION = CONTENT_TYPE_FEATURE_COUNT + 3;

    int VIRTUAL_SYSTEM_COLLECTION_TYPE__ANY_ATTRIBUTE1 = CONTENT_TYPE_FEATURE_COUNT + 4;

    /**
     * 8 + 5 = 13 features, IDs 0 to 12.
     */
    int VIRTUAL_SYSTEM_COLLECTION_TYPE_FEATURE_COUNT = CONTENT_TYPE_FEATURE_COUNT + 5;

    /**
     * Shares IDs 0 to 7 with ContentType and with VirtualSystemCollectionType. Its own features
     * are numbered separately from the collection type's, so 8 means INSTALL_SECTION here but
     * CONTENT_GROUP there.
     */
    int VIRTUAL_SYSTEM_TYPE = 29;

    int VIRTUAL_SYSTEM_TYPE__INFO = CONTENT_TYPE__INFO;

    int VIRTUAL_SYSTEM_TYPE__NAME = CONTENT_TYPE__NAME;

    int VIRTUAL_SYSTEM_TYPE__SECTION_GROUP = CONTENT_TYPE__SECTION_GROUP;

    int VIRTUAL_SYSTEM_TYPE__SECTION = CONTENT_TYPE__SECTION;

    int VIRTUAL_SYSTEM_TYPE__ANNOTATION_SECTION = CONTENT_TYPE__ANNOTATION_SECTION;

    int VIRTUAL_SYSTEM_TYPE__ID = CONTENT_TYPE__ID;

    int VIRTUAL_SYSTEM_TYPE__ANY_ATTRIBUTE = CONTENT_TYPE__ANY_ATTRIBUTE;

    int VIRTUAL_SYSTEM_TYPE__ENVELOPE = CONTENT_TYPE__ENVELOPE;

    int VIRTUAL_SYSTEM_TYPE__INSTALL_SECTION = CONTENT_TYPE_FEATURE_COUNT + 0;

    int VIRTUAL_SYSTEM_TYPE__OPERATING_SYSTEM_SECTION = CONTENT_TYPE_FEATURE_COUNT + 1;

    int VIRTUAL_SYSTEM_TYPE__ANY_ATTRIBUTE1 = CONTENT_TYPE_FEATURE_COUNT + 2;

    /**
     * ANY_ATTRIBUTE1 takes 10, ahead of VIRTUAL_HARDWARE_SECTION at 11, and the getters below keep
     * that order.
     */
    int VIRTUAL_SYSTEM_TYPE__VIRTUAL_HARDWARE_SECTION = CONTENT_TYPE_FEATURE_COUNT + 3;

    /**
     * 8 + 4 = 12 features, IDs 0 to 11.
     */
    int VIRTUAL_SYSTEM_TYPE_FEATURE_COUNT = CONTENT_TYPE_FEATURE_COUNT + 4;

    /**
     * 28 IDs as plain literals, 0 to 27. As with RASDType, typed getters and Literals entries
     * cover only the last two, ANY_ATTRIBUTE1 (26) and VIRTUAL_HARDWARE_SECTION (27).
     */
    int VSSD_TYPE = 30;

    /**
     * IDs 0 to 23, up to VIRTUAL_SYSTEM_TYPE, run in alphabetical order of name; the three
     * wildcard-named features and the back reference follow.
     */
    int VSSD_TYPE__AUTOMATIC_RECOVERY_ACTION = 0;

    int VSSD_TYPE__AUTOMATIC_SHUTDOWN_ACTION = 1;

    int VSSD_TYPE__AUTOMATIC_STARTUP_ACTION = 2;

    int VSSD_TYPE__AUTOMATIC_STARTUP_ACTION_DELAY = 3;

    int VSSD_TYPE__AUTOMATIC_STARTUP_ACTION_SEQUENCE_NUMBER = 4;

    int VSSD_TYPE__CAPTION = 5;

    int VSSD_TYPE__CHANGEABLE_TYPE = 6;

    int VSSD_TYPE__CONFIGURATION_DATA_ROOT = 7;

    int VSSD_TYPE__CONFIGURATION_FILE = 8;

    int VSSD_TYPE__CONFIGURATION_ID = 9;

    int VSSD_TYPE__CONFIGURATION_NAME = 10;

    int VSSD_TYPE__CREATION_TIME = 11;

    int VSSD_TYPE__DESCRIPTION = 12;

    int VSSD_TYPE__ELEMENT_NAME = 13;

    int VSSD_TYPE__GENERATION = 14;

    int VSSD_TYPE__INSTANCE_ID = 15;

    int VSSD_TYPE__LOG_DATA_ROOT = 16;

    int VSSD_TYPE__NOTES = 17;

    int VSSD_TYPE__RECOVERY_FILE = 18;

    int VSSD_TYPE__SNAPSHOT_DATA_ROOT = 19;

    int VSSD_TYPE__SUSPEND_DATA_ROOT = 20;

    int VSSD_TYPE__SWAP_FILE_DATA_ROOT = 21;

    int VSSD_TYPE__VIRTUAL_SYSTEM_IDENTIFIER = 22;

    int VSSD_TYPE__VIRTUAL_SYSTEM_TYPE = 23;

    /**
     * ANY, ANY_ATTRIBUTE and ANY_ATTRIBUTE1 take 24, 25 and 26 as three separate features.
     */
    int VSSD_TYPE__ANY = 24;

    int VSSD_TYPE__ANY_ATTRIBUTE = 25;

    int VSSD_TYPE__ANY_ATTRIBUTE1 = 26;

    int VSSD_TYPE__VIRTUAL_HARDWARE_SECTION = 27;

    /**
     * 28 features, IDs 0 to 27.
     */
    int VSSD_TYPE_FEATURE_COUNT = 28;

    /**
     * Enum classifier IDs 31 to 36 follow the last class ID, 30, again in alphabetical order of
     * name. They have no feature constants.
     */
    int CAPACITY_ALLOCATION_UNITS_TYPE = 31;

    int COMPRESSION_TYPES = 32;

    int OPERATING_SYSTEM_TYPES = 33;

    int PROPERTY_TYPE_TYPE = 34;

    int START_ACTION_TYPES = 35;

    int STOP_ACTION_TYPES = 36;

    /**
     * Each data type sits six IDs after the enum of the same base name: COMPRESSION_TYPES is 32
     * and COMPRESSION_TYPES_OBJECT is 38. In EMF's XML Schema mapping such an Object type is the
     * object form of the enum, used where a value may be absent.
     */
    int CAPACITY_ALLOCATION_UNITS_TYPE_OBJECT = 37;

    int COMPRESSION_TYPES_OBJECT = 38;

    int OPERATING_SYSTEM_TYPES_OBJECT = 39;

    int PROPERTY_TYPE_TYPE_OBJECT = 40;

    int START_ACTION_TYPES_OBJECT = 41;

    int STOP_ACTION_TYPES_OBJECT = 42;

    /**
     * Classifier getters return the EClass whose ID is listed above. Feature getters, named
     * Class_Feature, return the EAttribute or EReference for one feature. They cover a class's own
     * features, so a shared feature such as INFO on AnnotationSectionType is reached with
     * getSectionType_Info().
     */
    EClass getAnnotationSectionType();

    EReference getAnnotationSectionType_Annotation();

    EAttribute getAnnotationSectionType_AnyAttribute1();

    EClass getConfigurationType();

    EReference getConfigurationType_Label();

    EReference getConfigurationType_Description();

    EAttribute getConfigurationType_Default();

    EAttribute getConfigurationType_Id();

    EAttribute getConfigurationType_AnyAttribute();

    EReference getConfigurationType_DeploymentOptionSection();

    /**
     * The ContentType getters are the ones to use for features 0 to 7 of the two virtual system
     * classes, which have no getters of their own for them.
     */
    EClass getContentType();

    EReference getContentType_Info();

    EReference getContentType_Name();

    /**
     * Returns EAttribute for the group, while getContentType_Section() next to it returns
     * EReference; keep the two return types matched with IDs 2 and 3.
     */
    EAttribute getContentType_SectionGroup();

    EReference getContentType_Section();

    EReference getContentType_AnnotationSection();

    EAttribute getContentType_Id();

    EAttribute getContentType_AnyAttribute();

    EReference getContentType_Envelope();

    EClass getDeploymentOptionSectionType();

    EReference getDeploymentOptionSectionType_Configuration();

    EReference getDeploymentOptionSectionType_DefaultConfiguration();

    EAttribute getDeploymentOptionSectionType_AnyAttribute1();

    EClass getDiskSectionType();

    EReference getDiskSectionType_Disk();

    EAttribute getDiskSectionType_AnyAttribute1();

    /**
     * Among the DocumentRoot getters, MIXED is returned as an EAttribute and the other eighteen as
     * EReference, matching IDs 0 to 18.
     */
    EClass getDocumentRoot();

    EAttribute getDocumentRoot_Mixed();

    EReference getDocumentRoot_XMLNSPrefixMap();

    EReference getDocumentRoot_XSISchemaLocation();

    EReference getDocumentRoot_AnnotationSection();

    EReference getDocumentRoot_Section();

    EReference getDocumentRoot_Content();

    EReference getDocumentRoot_DeploymentOptionSection();

    EReference getDocumentRoot_DiskSection();

    EReference getDocumentRoot_Envelope();

    EReference getDocumentRoot_EulaSection();

    EReference getDocumentRoot_InstallSection();

    EReference getDocumentRoot_NetworkSection();

    EReference getDocumentRoot_OperatingSystemSection();

    EReference getDocumentRoot_ProductSection();

    EReference getDocumentRoot_ResourceAllocationSection();

    EReference getDocumentRoot_StartupSection();

    EReference getDocumentRoot_VirtualHardwareSection();

    EReference getDocumentRoot_VirtualSystem();

    EReference getDocumentRoot_VirtualSystemCollection();

    EClass getEnvelopeType();

    EReference getEnvelopeType_References();

    /**
     * Same attribute and reference pairing as for ContentType, here for IDs 1 and 2 and for 3 and
     * 4.
     */
    EAttribute getEnvelopeType_SectionGroup();

    EReference getEnvelopeType_Section();

    EAttribute getEnvelopeType_ContentGroup();

    EReference getEnvelopeType_Content();

    EReference getEnvelopeType_Strings();

    EAttribute getEnvelopeType_AnyAttribute();

    EReference getEnvelopeType_DiskSection();

    EReference getEnvelopeType_NetworkSection();

    EReference getEnvelopeType_VirtualSystem();

    EReference getEnvelopeType_VirtualSystemCollection();

    /**
     * Declared last although its ID, ENVELOPE_TYPE__DEPLOYMENT_OPTIONS, is 6; getter order here
     * does not follow ID order.
     */
    EReference getEnvelopeType_DeploymentOptions();

    EClass getEulaSectionType();

    EReference getEulaSectionType_License();

    EAttribute getEulaSectionType_AnyAttribute1();

    EClass getFileType();

    EAttribute getFileType_ChunkSize();

    EAttribute getFileType_Compression();

    EAttribute getFileType_Href();

    EAttribute getFileType_Id();

    EAttribute getFileType_Size();

    EAttribute getFileType_AnyAttribute();

    EReference getFileType_References();

    EClass getIconType();

    EAttribute getIconType_FileRef();

    EAttribute getIconType_Height();

    EAttribute getIconType_MimeType();

    EAttribute getIconType_Width();

    EAttribute getIconType_AnyAttribute();

    EReference getIconType_ProductSection();

    EClass getInstallSectionType();

    EAttribute getInstallSectionType_InitialBootStopDelay();

    EAttribute getInstallSectionType_AnyAttribute1();

    EClass getItemType();

    EAttribute getItemType_Id();

    /**
     * Returns EReference, unlike getItemType_Id() just above, which returns EAttribute.
     */
    EReference getItemType_IdReference();

    EAttribute getItemType_Order();

    EAttribute getItemType_StartAction();

    EAttribute getItemType_StartDelay();

    EAttribute getItemType_StopAction();

    EAttribute getItemType_StopDelay();

    EAttribute getItemType_WaitingForGuest();

    EAttribute getItemType_AnyAttribute();

    EReference getItemType_StartupSection();

    EClass getMsgType();

    EAttribute getMsgType_Value();

    EAttribute getMsgType_Msgid();

    EAttribute getMsgType_AnyAttribute();

    EClass getNetworkSectionType();

    EReference getNetworkSectionType_Network();

    EAttribute getNetworkSectionType_AnyAttribute1();

    EClass getNetworkType();

    EReference getNetworkType_Description();

    EAttribute getNetworkType_Name();

    EAttribute getNetworkType_AnyAttribute();

    EReference getNetworkType_NetworkSection();

    EClass getOperatingSystemSectionType();

    EReference getOperatingSystemSectionType_Description();

    EAttribute getOperatingSystemSectionType_Id();

    EAttribute getOperatingSystemSectionType_Version();

    EAttribute getOperatingSystemSectionType_AnyAttribute1();

    EClass getProductSectionType();

    EReference getProductSectionType_Product();

    EReference getProductSectionType_Vendor();

    EReference getProductSectionType_Version();

    EReference getProductSectionType_FullVersion();

    EReference getProductSectionType_ProductUrl();

    EReference getProductSectionType_VendorUrl();

    EReference getProductSectionType_AppUrl();

    EReference getProductSectionType_Icon();

    EAttribute getProductSectionType_Group();

    EReference getProductSectionType_Category();

    EReference getProductSectionType_Property();

    EAttribute getProductSectionType_Class();

    EAttribute getProductSectionType_Instance();

    EAttribute getProductSectionType_AnyAttribute1();

    EClass getPropertyConfigurationValueType();

    EAttribute getPropertyConfigurationValueType_Configuration();

    EAttribute getPropertyConfigurationValueType_Value();

    EReference getPropertyConfigurationValueType_Property();

    EClass getPropertyType();

    EReference getPropertyType_Label();

    EReference getPropertyType_Description();

    EReference getPropertyType_Value();

    EAttribute getPropertyType_Key();

    EAttribute getPropertyType_Qualifiers();

    EAttribute getPropertyType_Type();

    EAttribute getPropertyType_UserConfigurable();

    /**
     * Returns EAttribute, while getPropertyType_Value() returns EReference for the separate
     * feature numbered 2.
     */
    EAttribute getPropertyType_Value1();

    EAttribute getPropertyType_AnyAttribute();

    EReference getPropertyType_ProductSection();

    /**
     * Five feature getters cover RASDType IDs 27 to 31.
     */
    EClass getRASDType();

    EAttribute getRASDType_Bound();

    EAttribute getRASDType_Configuration();

    EAttribute getRASDType_Required();

    EAttribute getRASDType_AnyAttribute1();

    EReference getRASDType_VirtualHardwareSection();

    EClass getReferencesType();

    EReference getReferencesType_File();

    EAttribute getReferencesType_AnyAttribute();

    EReference getReferencesType_Envelope();

    EClass getResourceAllocationSectionType();

    EReference getResourceAllocationSectionType_Item();

    /**
     * These four getters serve INFO, REQUIRED, ANY_ATTRIBUTE and CONTENT for every section
     * subtype, whose shared features have no getters of their own.
     */
    EClass getSectionType();

    EReference getSectionType_Info();

    EAttribute getSectionType_Required();

    EAttribute getSectionType_AnyAttribute();

    EReference getSectionType_Content();

    EClass getStartupSectionType();

    EReference getStartupSectionType_Item();

    EAttribute getStartupSectionType_AnyAttribute1();

    EClass getStringMsg();

    EAttribute getStringMsg_Value();

    EAttribute getStringMsg_Msgid();

    EAttribute getStringMsg_AnyAttribute();

    EReference getStringMsg_Strings();

    EClass getStringsType();

    EReference getStringsType_Msg();

    EAttribute getStringsType_FileRef();

    EAttribute getStringsType_Lang();

    EAttribute getStringsType_AnyAttribute();

    EReference getStringsType_Envelope();

    EClass getVirtualDiskDescType();

    EAttribute getVirtualDiskDescType_Capacity();

    EAttribute getVirtualDiskDescType_CapacityAllocationUnits();

    EAttribute getVirtualDiskDescType_DiskId();

    EAttribute getVirtualDiskDescType_FileRef();

    /**
     * Returns EReference, while getVirtualDiskDescType_FileRef() returns EAttribute for the
     * separate feature numbered 3.
     */
    EReference getVirtualDiskDescType_FileReference();

    EAttribute getVirtualDiskDescType_Format();

    EAttribute getVirtualDiskDescType_ParentRef();

    EAttribute getVirtualDiskDescType_PopulatedSize();

    EReference getVirtualDiskDescType_DiskSection();

    EClass getVirtualHardwareSectionType();

    EReference getVirtualHardwareSectionType_System();

    EReference getVirtualHardwareSectionType_Item();

    EAttribute getVirtualHardwareSectionType_Transport();

    EAttribute getVirtualHardwareSectionType_AnyAttribute1();

    /**
     * The collection type's getters cover its own features, IDs 8 to 12.
     */
    EClass getVirtualSystemCollectionType();

    EAttribute getVirtualSystemCollectionType_ContentGroup();

    EReference getVirtualSystemCollectionType_Content();

    EReference getVirtualSystemCollectionType_ResourceAllocationSection();

    EReference getVirtualSystemCollectionType_StartupSection();

    EAttribute getVirtualSystemCollectionType_AnyAttribute1();

    EClass getVirtualSystemType();

    EReference getVirtualSystemType_InstallSection();

    EReference getVirtualSystemType_OperatingSystemSection();

    EAttribute getVirtualSystemType_AnyAttribute1();

    EReference getVirtualSystemType_VirtualHardwareSection();

    /**
     * Two feature getters cover VSSDType IDs 26 and 27.
     */
    EClass getVSSDType();

    EAttribute getVSSDType_AnyAttribute1();

    EReference getVSSDType_VirtualHardwareSection();

    /**
     * Enum getters return EEnum objects for classifier IDs 31 to 36.
     */
    EEnum getCapacityAllocationUnitsType();

    EEnum getCompressionTypes();

    EEnum getOperatingSystemTypes();

    EEnum getPropertyTypeType();

    EEnum getStartActionTypes();

    EEnum getStopActionTypes();

    /**
     * Data type getters return EDataType for IDs 37 to 42, each the companion of the enum six IDs
     * lower.
     */
    EDataType getCapacityAllocationUnitsTypeObject();

    EDataType getCompressionTypesObject();

    EDataType getOperatingSystemTypesObject();

    EDataType getPropertyTypeTypeObject();

    EDataType getStartActionTypesObject();

    EDataType getStopActionTypesObject();

    /**
     * Typed accessor for the EnvelopeFactory paired with this package.
     */
    EnvelopeFactory getEnvelopeFactory();

    /**
     * Holds the meta-objects as constants named like the int IDs above: Literals.SECTION_TYPE is
     * an EClass while EnvelopePackage.SECTION_TYPE is the int 22. The fields are not compile-time
     * constants, so Java initializes this nested interface on the first read of any of them. That
     * reads eINSTANCE and, if needed, runs EnvelopePackageImpl.init() first. Each field then keeps
     * the object its getter returned at that moment.
     */
    interface Literals {
        /**
         * Like the getters, entries cover a class's own features: there is no
         * ANNOTATION_SECTION_TYPE__INFO here, and SECTION_TYPE__INFO is used for that feature.
         */
        EClass ANNOTATION_SECTION_TYPE = EnvelopePackage.eINSTANCE.getAnnotationSectionType();

        EReference ANNOTATION_SECTION_TYPE__ANNOTATION = EnvelopePackage.eINSTANCE.getAnnotationSectionType_Annotation();

        EAttribute ANNOTATION_SECTION_TYPE__ANY_ATTRIBUTE1 = EnvelopePackage.eINSTANCE.getAnnotationSectionType_AnyAttribute1();

        EClass CONFIGURATION_TYPE = EnvelopePackage.eINSTANCE.getConfigurationType();

        EReference CONFIGURATION_TYPE__LABEL = EnvelopePackage.eINSTANCE.getConfigurationType_Label();

        EReference CONFIGURATION_TYPE__DESCRIPTION = EnvelopePackage.eINSTANCE.getConfigurationType_Description();

        EAttribute CONFIGURATION_TYPE__DEFAULT = EnvelopePackage.eINSTANCE.getConfigurationType_Default();

        EAttribute CONFIGURATION_TYPE__ID = EnvelopePackage.eINSTANCE.getConfigurationType_Id();

        EAttribute CONFIGURATION_TYPE__ANY_ATTRIBUTE = EnvelopePackage.eINSTANCE.getConfigurationType_AnyAttribute();

        EReference CONFIGURATION_TYPE__DEPLOYMENT_OPTION_SECTION = EnvelopePackage.eINSTANCE.getConfigurationType_DeploymentOptionSection();

        /**
         * Its entries also serve the shared features 0 to 7 of VIRTUAL_SYSTEM_TYPE and
         * VIRTUAL_SYSTEM_COLLECTION_TYPE, which have no entries of their own for them.
         */
        EClass CONTENT_TYPE = EnvelopePackage.eINSTANCE.getContentType();

        EReference CONTENT_TYPE__INFO = EnvelopePackage.eINSTANCE.getContentType_Info();

        EReference CONTENT_TYPE__NAME = EnvelopePackage.eINSTANCE.getContentType_Name();

        EAttribute CONTENT_TYPE__SECTION_GROUP = EnvelopePackage.eINSTANCE.getContentType_SectionGroup();

        EReference CONTENT_TYPE__SECTION = EnvelopePackage.eINSTANCE.getContentType_Section();

        EReference CONTENT_TYPE__ANNOTATION_SECTION = EnvelopePackage.eINSTANCE.getContentType_AnnotationSection();

        EAttribute CONTENT_TYPE__ID = EnvelopePackage.eINSTANCE.getContentType_Id();

        EAttribute CONTENT_TYPE__ANY_ATTRIBUTE = EnvelopePackage.eINSTANCE.getContentType_AnyAttribute();

        EReference CONTENT_TYPE__ENVELOPE = EnvelopePackage.eINSTANCE.getContentType_Envelope();

        EClass DEPLOYMENT_OPTION_SECTION_TYPE = EnvelopePackage.eINSTANCE.getDeploymentOptionSectionType();

        EReference DEPLOYMENT_OPTION_SECTION_TYPE__CONFIGURATION = EnvelopePackage.eINSTANCE.getDeploymentOptionSectionType_Configuration();

        EReference DEPLOYMENT_OPTION_SECTION_TYPE__DEFAULT_CONFIGURATION = EnvelopePackage.eINSTANCE.getDeploymentOptionSectionType_DefaultConfiguration();

        EAttribute DEPLOYMENT_OPTION_SECTION_TYPE__ANY_ATTRIBUTE1 = EnvelopePackage.eINSTANCE.getDeploymentOptionSectionType_AnyAttribute1();

        EClass DISK_SECTION_TYPE = EnvelopePackage.eINSTANCE.getDiskSectionType();

        EReference DISK_SECTION_TYPE__DISK = EnvelopePackage.eINSTANCE.getDiskSectionType_Disk();

        EAttribute DISK_SECTION_TYPE__ANY_ATTRIBUTE1 = EnvelopePackage.eINSTANCE.getDiskSectionType_AnyAttribute1();

        /**
         * The DocumentRoot entries follow the getter types: MIXED is an EAttribute and the other
         * eighteen are EReference.
         */
        EClass DOCUMENT_ROOT = EnvelopePackage.eINSTANCE.getDocumentRoot();

        EAttribute DOCUMENT_ROOT__MIXED = EnvelopePackage.eINSTANCE.getDocumentRoot_Mixed();

        EReference DOCUMENT_ROOT__XMLNS_PREFIX_MAP = EnvelopePackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap();

        EReference DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = EnvelopePackage.eINSTANCE.getDocumentRoot_XSISchemaLocation();

        EReference DOCUMENT_ROOT__ANNOTATION_SECTION = EnvelopePackage.eINSTANCE.getDocumentRoot_AnnotationSection();

        EReference DOCUMENT_ROOT__SECTION = EnvelopePackage.eINSTANCE.getDocumentRoot_Section();

        EReference DOCUMENT_ROOT__CONTENT = EnvelopePackage.eINSTANCE.getDocumentRoot_Content();

        EReference DOCUMENT_ROOT__DEPLOYMENT_OPTION_SECTION = EnvelopePackage.eINSTANCE.getDocumentRoot_DeploymentOptionSection();

        EReference DOCUMENT_ROOT__DISK_SECTION = EnvelopePackage.eINSTANCE.getDocumentRoot_DiskSection();

        EReference DOCUMENT_ROOT__ENVELOPE = EnvelopePackage.eINSTANCE.getDocumentRoot_Envelope();

        EReference DOCUMENT_ROOT__EULA_SECTION = EnvelopePackage.eINSTANCE.getDocumentRoot_EulaSection();

        EReference DOCUMENT_ROOT__INSTALL_SECTION = EnvelopePackage.eINSTANCE.getDocumentRoot_InstallSection();

        EReference DOCUMENT_ROOT__NETWORK_SECTION = EnvelopePackage.eINSTANCE.getDocumentRoot_NetworkSection();

        EReference DOCUMENT_ROOT__OPERATING_SYSTEM_SECTION = EnvelopePackage.eINSTANCE.getDocumentRoot_OperatingSystemSection();

        EReference DOCUMENT_ROOT__PRODUCT_SECTION = EnvelopePackage.eINSTANCE.getDocumentRoot_ProductSection();

        EReference DOCUMENT_ROOT__RESOURCE_ALLOCATION_SECTION = EnvelopePackage.eINSTANCE.getDocumentRoot_ResourceAllocationSection();

        EReference DOCUMENT_ROOT__STARTUP_SECTION = EnvelopePackage.eINSTANCE.getDocumentRoot_StartupSection();

        EReference DOCUMENT_ROOT__VIRTUAL_HARDWARE_SECTION = EnvelopePackage.eINSTANCE.getDocumentRoot_VirtualHardwareSection();

        EReference DOCUMENT_ROOT__VIRTUAL_SYSTEM = EnvelopePackage.eINSTANCE.getDocumentRoot_VirtualSystem();

        EReference DOCUMENT_ROOT__VIRTUAL_SYSTEM_COLLECTION = EnvelopePackage.eINSTANCE.getDocumentRoot_VirtualSystemCollection();

        /**
         * EnvelopeType entries keep the getters' order, with DEPLOYMENT_OPTIONS last even though
         * it is feature 6.
         */
        EClass ENVELOPE_TYPE = EnvelopePackage.eINSTANCE.getEnvelopeType();

        EReference ENVELOPE_TYPE__REFERENCES = EnvelopePackage.eINSTANCE.getEnvelopeType_References();

        EAttribute ENVELOPE_TYPE__SECTION_GROUP = EnvelopePackage.eINSTANCE.getEnvelopeType_SectionGroup();

        EReference ENVELOPE_TYPE__SECTION = EnvelopePackage.eINSTANCE.getEnvelopeType_Section();

        EAttribute ENVELOPE_TYPE__CONTENT_GROUP = EnvelopePackage.eINSTANCE.getEnvelopeType_ContentGroup();

        EReference ENVELOPE_TYPE__CONTENT = EnvelopePackage.eINSTANCE.getEnvelopeType_Content();

        EReference ENVELOPE_TYPE__STRINGS = EnvelopePackage.eINSTANCE.getEnvelopeType_Strings();

        EAttribute ENVELOPE_TYPE__ANY_ATTRIBUTE = EnvelopePackage.eINSTANCE.getEnvelopeType_AnyAttribute();

        EReference ENVELOPE_TYPE__DISK_SECTION = EnvelopePackage.eINSTANCE.getEnvelopeType_DiskSection();

        EReference ENVELOPE_TYPE__NETWORK_SECTION = EnvelopePackage.eINSTANCE.getEnvelopeType_NetworkSection();

        EReference ENVELOPE_TYPE__VIRTUAL_SYSTEM = EnvelopePackage.eINSTANCE.getEnvelopeType_VirtualSystem();

        EReference ENVELOPE_TYPE__VIRTUAL_SYSTEM_COLLECTION = EnvelopePackage.eINSTANCE.getEnvelopeType_VirtualSystemCollection();

        EReference ENVELOPE_TYPE__DEPLOYMENT_OPTIONS = EnvelopePackage.eINSTANCE.getEnvelopeType_DeploymentOptions();

        EClass EULA_SECTION_TYPE = EnvelopePackage.eINSTANCE.getEulaSectionType();

        EReference EULA_SECTION_TYPE__LICENSE = EnvelopePackage.eINSTANCE.getEulaSectionType_License();

        EAttribute EULA_SECTION_TYPE__ANY_ATTRIBUTE1 = EnvelopePackage.eINSTANCE.getEulaSectionType_AnyAttribute1();

        EClass FILE_TYPE = EnvelopePackage.eINSTANCE.getFileType();

        EAttribute FILE_TYPE__CHUNK_SIZE = EnvelopePackage.eINSTANCE.getFileType_ChunkSize();

        EAttribute FILE_TYPE__COMPRESSION = EnvelopePackage.eINSTANCE.getFileType_Compression();

        EAttribute FILE_TYPE__HREF = EnvelopePackage.eINSTANCE.getFileType_Href();

        EAttribute FILE_TYPE__ID = EnvelopePackage.eINSTANCE.getFileType_Id();

        EAttribute FILE_TYPE__SIZE = EnvelopePackage.eINSTANCE.getFileType_Size();

        EAttribute FILE_TYPE__ANY_ATTRIBUTE = EnvelopePackage.eINSTANCE.getFileType_AnyAttribute();

        EReference FILE_TYPE__REFERENCES = EnvelopePackage.eINSTANCE.getFileType_References();

        EClass ICON_TYPE = EnvelopePackage.eINSTANCE.getIconType();

        EAttribute ICON_TYPE__FILE_REF = EnvelopePackage.eINSTANCE.getIconType_FileRef();

        EAttribute ICON_TYPE__HEIGHT = EnvelopePackage.eINSTANCE.getIconType_Height();

        EAttribute ICON_TYPE__MIME_TYPE = EnvelopePackage.eINSTANCE.getIconType_MimeType();

        EAttribute ICON_TYPE__WIDTH = EnvelopePackage.eINSTANCE.getIconType_Width();

        EAttribute ICON_TYPE__ANY_ATTRIBUTE = EnvelopePackage.eINSTANCE.getIconType_AnyAttribute();

        EReference ICON_TYPE__PRODUCT_SECTION = EnvelopePackage.eINSTANCE.getIconType_ProductSection();

        EClass INSTALL_SECTION_TYPE = EnvelopePackage.eINSTANCE.getInstallSectionType();

        EAttribute INSTALL_SECTION_TYPE__INITIAL_BOOT_STOP_DELAY = EnvelopePackage.eINSTANCE.getInstallSectionType_InitialBootStopDelay();

        EAttribute INSTALL_SECTION_TYPE__ANY_ATTRIBUTE1 = EnvelopePackage.eINSTANCE.getInstallSectionType_AnyAttribute1();

        EClass ITEM_TYPE = EnvelopePackage.eINSTANCE.getItemType();

        EAttribute ITEM_TYPE__ID = EnvelopePackage.eINSTANCE.getItemType_Id();

        EReference ITEM_TYPE__ID_REFERENCE = EnvelopePackage.eINSTANCE.getItemType_IdReference();

        EAttribute ITEM_TYPE__ORDER = EnvelopePackage.eINSTANCE.getItemType_Order();

        EAttribute ITEM_TYPE__START_ACTION = EnvelopePackage.eINSTANCE.getItemType_StartAction();

        EAttribute ITEM_TYPE__START_DELAY = EnvelopePackage.eINSTANCE.getItemType_StartDelay();

        EAttribute ITEM_TYPE__STOP_ACTION = EnvelopePackage.eINSTANCE.getItemType_StopAction();

        EAttribute ITEM_TYPE__STOP_DELAY = EnvelopePackage.eINSTANCE.getItemType_StopDelay();

        EAttribute ITEM_TYPE__WAITING_FOR_GUEST = EnvelopePackage.eINSTANCE.getItemType_WaitingForGuest();

        EAttribute ITEM_TYPE__ANY_ATTRIBUTE = EnvelopePackage.eINSTANCE.getItemType_AnyAttribute();

        EReference ITEM_TYPE__STARTUP_SECTION = EnvelopePackage.eINSTANCE.getItemType_StartupSection();

        EClass MSG_TYPE = EnvelopePackage.eINSTANCE.getMsgType();

        EAttribute MSG_TYPE__VALUE = EnvelopePackage.eINSTANCE.getMsgType_Value();

        EAttribute MSG_TYPE__MSGID = EnvelopePackage.eINSTANCE.getMsgType_Msgid();

        EAttribute MSG_TYPE__ANY_ATTRIBUTE = EnvelopePackage.eINSTANCE.getMsgType_AnyAttribute();

        EClass NETWORK_SECTION_TYPE = EnvelopePackage.eINSTANCE.getNetworkSectionType();

        EReference NETWORK_SECTION_TYPE__NETWORK = EnvelopePackage.eINSTANCE.getNetworkSectionType_Network();

        EAttribute NETWORK_SECTION_TYPE__ANY_ATTRIBUTE1 = EnvelopePackage.eINSTANCE.getNetworkSectionType_AnyAttribute1();

        EClass NETWORK_TYPE = EnvelopePackage.eINSTANCE.getNetworkType();

        EReference NETWORK_TYPE__DESCRIPTION = EnvelopePackage.eINSTANCE.getNetworkType_Description();

        EAttribute NETWORK_TYPE__NAME = EnvelopePackage.eINSTANCE.getNetworkType_Name();

        EAttribute NETWORK_TYPE__ANY_ATTRIBUTE = EnvelopePackage.eINSTANCE.getNetworkType_AnyAttribute();

        EReference NETWORK_TYPE__NETWORK_SECTION = EnvelopePackage.eINSTANCE.getNetworkType_NetworkSection();

        EClass OPERATING_SYSTEM_SECTION_TYPE = EnvelopePackage.eINSTANCE.getOperatingSystemSectionType();

        EReference OPERATING_SYSTEM_SECTION_TYPE__DESCRIPTION = EnvelopePackage.eINSTANCE.getOperatingSystemSectionType_Description();

        EAttribute OPERATING_SYSTEM_SECTION_TYPE__ID = EnvelopePackage.eINSTANCE.getOperatingSystemSectionType_Id();

        EAttribute OPERATING_SYSTEM_SECTION_TYPE__VERSION = EnvelopePackage.eINSTANCE.getOperatingSystemSectionType_Version();

        EAttribute OPERATING_SYSTEM_SECTION_TYPE__ANY_ATTRIBUTE1 = EnvelopePackage.eINSTANCE.getOperatingSystemSectionType_AnyAttribute1();

        EClass PRODUCT_SECTION_TYPE = EnvelopePackage.eINSTANCE.getProductSectionType();

        EReference PRODUCT_SECTION_TYPE__PRODUCT = EnvelopePackage.eINSTANCE.getProductSectionType_Product();

        EReference PRODUCT_SECTION_TYPE__VENDOR = EnvelopePackage.eINSTANCE.getProductSectionType_Vendor();

        EReference PRODUCT_SECTION_TYPE__VERSION = EnvelopePackage.eINSTANCE.getProductSectionType_Version();

        EReference PRODUCT_SECTION_TYPE__FULL_VERSION = EnvelopePackage.eINSTANCE.getProductSectionType_FullVersion();

        EReference PRODUCT_SECTION_TYPE__PRODUCT_URL = EnvelopePackage.eINSTANCE.getProductSectionType_ProductUrl();

        EReference PRODUCT_SECTION_TYPE__VENDOR_URL = EnvelopePackage.eINSTANCE.getProductSectionType_VendorUrl();

        EReference PRODUCT_SECTION_TYPE__APP_URL = EnvelopePackage.eINSTANCE.getProductSectionType_AppUrl();

        EReference PRODUCT_SECTION_TYPE__ICON = EnvelopePackage.eINSTANCE.getProductSectionType_Icon();

        EAttribute PRODUCT_SECTION_TYPE__GROUP = EnvelopePackage.eINSTANCE.getProductSectionType_Group();

        EReference PRODUCT_SECTION_TYPE__CATEGORY = EnvelopePackage.eINSTANCE.getProductSectionType_Category();

        EReference PRODUCT_SECTION_TYPE__PROPERTY = EnvelopePackage.eINSTANCE.getProductSectionType_Property();

        EAttribute PRODUCT_SECTION_TYPE__CLASS = EnvelopePackage.eINSTANCE.getProductSectionType_Class();

        EAttribute PRODUCT_SECTION_TYPE__INSTANCE = EnvelopePackage.eINSTANCE.getProductSectionType_Instance();

        EAttribute PRODUCT_SECTION_TYPE__ANY_ATTRIBUTE1 = EnvelopePackage.eINSTANCE.getProductSectionType_AnyAttribute1();

        EClass PROPERTY_CONFIGURATION_VALUE_TYPE = EnvelopePackage.eINSTANCE.getPropertyConfigurationValueType();

        EAttribute PROPERTY_CONFIGURATION_VALUE_TYPE__CONFIGURATION = EnvelopePackage.eINSTANCE.getPropertyConfigurationValueType_Configuration();

        EAttribute PROPERTY_CONFIGURATION_VALUE_TYPE__VALUE = EnvelopePackage.eINSTANCE.getPropertyConfigurationValueType_Value();

        EReference PROPERTY_CONFIGURATION_VALUE_TYPE__PROPERTY = EnvelopePackage.eINSTANCE.getPropertyConfigurationValueType_Property();

        EClass PROPERTY_TYPE = EnvelopePackage.eINSTANCE.getPropertyType();

        EReference PROPERTY_TYPE__LABEL = EnvelopePackage.eINSTANCE.getPropertyType_Label();

        EReference PROPERTY_TYPE__DESCRIPTION = EnvelopePackage.eINSTANCE.getPropertyType_Description();

        EReference PROPERTY_TYPE__VALUE = EnvelopePackage.eINSTANCE.getPropertyType_Value();

        EAttribute PROPERTY_TYPE__KEY = EnvelopePackage.eINSTANCE.getPropertyType_Key();

        EAttribute PROPERTY_TYPE__QUALIFIERS = EnvelopePackage.eINSTANCE.getPropertyType_Qualifiers();

        EAttribute PROPERTY_TYPE__TYPE = EnvelopePackage.eINSTANCE.getPropertyType_Type();

        EAttribute PROPERTY_TYPE__USER_CONFIGURABLE = EnvelopePackage.eINSTANCE.getPropertyType_UserConfigurable();

        EAttribute PROPERTY_TYPE__VALUE1 = EnvelopePackage.eINSTANCE.getPropertyType_Value1();

        EAttribute PROPERTY_TYPE__ANY_ATTRIBUTE = EnvelopePackage.eINSTANCE.getPropertyType_AnyAttribute();

        EReference PROPERTY_TYPE__PRODUCT_SECTION = EnvelopePackage.eINSTANCE.getPropertyType_ProductSection();

        /**
         * Only five RASDType features have entries here, for IDs 27 to 31.
         */
        EClass RASD_TYPE = EnvelopePackage.eINSTANCE.getRASDType();

        EAttribute RASD_TYPE__BOUND = EnvelopePackage.eINSTANCE.getRASDType_Bound();

        EAttribute RASD_TYPE__CONFIGURATION = EnvelopePackage.eINSTANCE.getRASDType_Configuration();

        EAttribute RASD_TYPE__REQUIRED = EnvelopePackage.eINSTANCE.getRASDType_Required();

        EAttribute RASD_TYPE__ANY_ATTRIBUTE1 = EnvelopePackage.eINSTANCE.getRASDType_AnyAttribute1();

        EReference RASD_TYPE__VIRTUAL_HARDWARE_SECTION = EnvelopePackage.eINSTANCE.getRASDType_VirtualHardwareSection();

        EClass REFERENCES_TYPE = EnvelopePackage.eINSTANCE.getReferencesType();

        EReference REFERENCES_TYPE__FILE = EnvelopePackage.eINSTANCE.getReferencesType_File();

        EAttribute REFERENCES_TYPE__ANY_ATTRIBUTE = EnvelopePackage.eINSTANCE.getReferencesType_AnyAttribute();

        EReference REFERENCES_TYPE__ENVELOPE = EnvelopePackage.eINSTANCE.getReferencesType_Envelope();

        EClass RESOURCE_ALLOCATION_SECTION_TYPE = EnvelopePackage.eINSTANCE.getResourceAllocationSectionType();

        EReference RESOURCE_ALLOCATION_SECTION_TYPE__ITEM = EnvelopePackage.eINSTANCE.getResourceAllocationSectionType_Item();

        /**
         * Entries used for the shared features of every section subtype, since those subtypes list
         * only their own features.
         */
        EClass SECTION_TYPE = EnvelopePackage.eINSTANCE.getSectionType();

        EReference SECTION_TYPE__INFO = EnvelopePackage.eINSTANCE.getSectionType_Info();

        EAttribute SECTION_TYPE__REQUIRED = EnvelopePackage.eINSTANCE.getSectionType_Required();

        EAttribute SECTION_TYPE__ANY_ATTRIBUTE = EnvelopePackage.eINSTANCE.getSectionType_AnyAttribute();

        EReference SECTION_TYPE__CONTENT = EnvelopePackage.eINSTANCE.getSectionType_Content();

        EClass STARTUP_SECTION_TYPE = EnvelopePackage.eINSTANCE.getStartupSectionType();

        EReference STARTUP_SECTION_TYPE__ITEM = EnvelopePackage.eINSTANCE.getStartupSectionType_Item();

        EAttribute STARTUP_SECTION_TYPE__ANY_ATTRIBUTE1 = EnvelopePackage.eINSTANCE.getStartupSectionType_AnyAttribute1();

        EClass STRING_MSG = EnvelopePackage.eINSTANCE.getStringMsg();

        EAttribute STRING_MSG__VALUE = EnvelopePackage.eINSTANCE.getStringMsg_Value();

        EAttribute STRING_MSG__MSGID = EnvelopePackage.eINSTANCE.getStringMsg_Msgid();

        EAttribute STRING_MSG__ANY_ATTRIBUTE = EnvelopePackage.eINSTANCE.getStringMsg_AnyAttribute();

        EReference STRING_MSG__STRINGS = EnvelopePackage.eINSTANCE.getStringMsg_Strings();

        EClass STRINGS_TYPE = EnvelopePackage.eINSTANCE.getStringsType();

        EReference STRINGS_TYPE__MSG = EnvelopePackage.eINSTANCE.getStringsType_Msg();

        EAttribute STRINGS_TYPE__FILE_REF = EnvelopePackage.eINSTANCE.getStringsType_FileRef();

        EAttribute STRINGS_TYPE__LANG = EnvelopePackage.eINSTANCE.getStringsType_Lang();

        EAttribute STRINGS_TYPE__ANY_ATTRIBUTE = EnvelopePackage.eINSTANCE.getStringsType_AnyAttribute();

        EReference STRINGS_TYPE__ENVELOPE = EnvelopePackage.eINSTANCE.getStringsType_Envelope();

        EClass VIRTUAL_DISK_DESC_TYPE = EnvelopePackage.eINSTANCE.getVirtualDiskDescType();

        EAttribute VIRTUAL_DISK_DESC_TYPE__CAPACITY = EnvelopePackage.eINSTANCE.getVirtualDiskDescType_Capacity();

        EAttribute VIRTUAL_DISK_DESC_TYPE__CAPACITY_ALLOCATION_UNITS = EnvelopePackage.eINSTANCE.getVirtualDiskDescType_CapacityAllocationUnits();

        EAttribute VIRTUAL_DISK_DESC_TYPE__DISK_ID = EnvelopePackage.eINSTANCE.getVirtualDiskDescType_DiskId();

        EAttribute VIRTUAL_DISK_DESC_TYPE__FILE_REF = EnvelopePackage.eINSTANCE.getVirtualDiskDescType_FileRef();

        EReference VIRTUAL_DISK_DESC_TYPE__FILE_REFERENCE = EnvelopePackage.eINSTANCE.getVirtualDiskDescType_FileReference();

        EAttribute VIRTUAL_DISK_DESC_TYPE__FORMAT = EnvelopePackage.eINSTANCE.getVirtualDiskDescType_Format();

        EAttribute VIRTUAL_DISK_DESC_TYPE__PARENT_REF = EnvelopePackage.eINSTANCE.getVirtualDiskDescType_ParentRef();

        EAttribute VIRTUAL_DISK_DESC_TYPE__POPULATED_SIZE = EnvelopePackage.eINSTANCE.getVirtualDiskDescType_PopulatedSize();

        EReference VIRTUAL_DISK_DESC_TYPE__DISK_SECTION = EnvelopePackage.eINSTANCE.getVirtualDiskDescType_DiskSection();

        EClass VIRTUAL_HARDWARE_SECTION_TYPE = EnvelopePackage.eINSTANCE.getVirtualHardwareSectionType();

        EReference VIRTUAL_HARDWARE_SECTION_TYPE__SYSTEM = EnvelopePackage.eINSTANCE.getVirtualHardwareSectionType_System();

        EReference VIRTUAL_HARDWARE_SECTION_TYPE__ITEM = EnvelopePackage.eINSTANCE.getVirtualHardwareSectionType_Item();

        EAttribute VIRTUAL_HARDWARE_SECTION_TYPE__TRANSPORT = EnvelopePackage.eINSTANCE.getVirtualHardwareSectionType_Transport();

        EAttribute VIRTUAL_HARDWARE_SECTION_TYPE__ANY_ATTRIBUTE1 = EnvelopePackage.eINSTANCE.getVirtualHardwareSectionType_AnyAttribute1();

        EClass VIRTUAL_SYSTEM_COLLECTION_TYPE = EnvelopePackage.eINSTANCE.getVirtualSystemCollectionType();

        EAttribute VIRTUAL_SYSTEM_COLLECTION_TYPE__CONTENT_GROUP = EnvelopePackage.eINSTANCE.getVirtualSystemCollectionType_ContentGroup();

        EReference VIRTUAL_SYSTEM_COLLECTION_TYPE__CONTENT = EnvelopePackage.eINSTANCE.getVirtualSystemCollectionType_Content();

        EReference VIRTUAL_SYSTEM_COLLECTION_TYPE__RESOURCE_ALLOCATION_SECTION = EnvelopePackage.eINSTANCE.getVirtualSystemCollectionType_ResourceAllocationSection();

        EReference VIRTUAL_SYSTEM_COLLECTION_TYPE__STARTUP_SECTION = EnvelopePackage.eINSTANCE.getVirtualSystemCollectionType_StartupSection();

        EAttribute VIRTUAL_SYSTEM_COLLECTION_TYPE__ANY_ATTRIBUTE1 = EnvelopePackage.eINSTANCE.getVirtualSystemCollectionType_AnyAttribute1();

        EClass VIRTUAL_SYSTEM_TYPE = EnvelopePackage.eINSTANCE.getVirtualSystemType();

        EReference VIRTUAL_SYSTEM_TYPE__INSTALL_SECTION = EnvelopePackage.eINSTANCE.getVirtualSystemType_InstallSection();

        EReference VIRTUAL_SYSTEM_TYPE__OPERATING_SYSTEM_SECTION = EnvelopePackage.eINSTANCE.getVirtualSystemType_OperatingSystemSection();

        EAttribute VIRTUAL_SYSTEM_TYPE__ANY_ATTRIBUTE1 = EnvelopePackage.eINSTANCE.getVirtualSystemType_AnyAttribute1();

        EReference VIRTUAL_SYSTEM_TYPE__VIRTUAL_HARDWARE_SECTION = EnvelopePackage.eINSTANCE.getVirtualSystemType_VirtualHardwareSection();

        /**
         * VSSDType entries exist for IDs 26 and 27 only.
         */
        EClass VSSD_TYPE = EnvelopePackage.eINSTANCE.getVSSDType();

        EAttribute VSSD_TYPE__ANY_ATTRIBUTE1 = EnvelopePackage.eINSTANCE.getVSSDType_AnyAttribute1();

        EReference VSSD_TYPE__VIRTUAL_HARDWARE_SECTION = EnvelopePackage.eINSTANCE.getVSSDType_VirtualHardwareSection();

        /**
         * Enum entries, typed EEnum, for classifiers 31 to 36.
         */
        EEnum CAPACITY_ALLOCATION_UNITS_TYPE = EnvelopePackage.eINSTANCE.getCapacityAllocationUnitsType();

        EEnum COMPRESSION_TYPES = EnvelopePackage.eINSTANCE.getCompressionTypes();

        EEnum OPERATING_SYSTEM_TYPES = EnvelopePackage.eINSTANCE.getOperatingSystemTypes();

        EEnum PROPERTY_TYPE_TYPE = EnvelopePackage.eINSTANCE.getPropertyTypeType();

        EEnum START_ACTION_TYPES = EnvelopePackage.eINSTANCE.getStartActionTypes();

        EEnum STOP_ACTION_TYPES = EnvelopePackage.eINSTANCE.getStopActionTypes();

        /**
         * Data type entries for classifiers 37 to 42, each six above its enum.
         */
        EDataType CAPACITY_ALLOCATION_UNITS_TYPE_OBJECT = EnvelopePackage.eINSTANCE.getCapacityAllocationUnitsTypeObject();

        EDataType COMPRESSION_TYPES_OBJECT = EnvelopePackage.eINSTANCE.getCompressionTypesObject();

        EDataType OPERATING_SYSTEM_TYPES_OBJECT = EnvelopePackage.eINSTANCE.getOperatingSystemTypesObject();

        EDataType PROPERTY_TYPE_TYPE_OBJECT = EnvelopePackage.eINSTANCE.getPropertyTypeTypeObject();

        EDataType START_ACTION_TYPES_OBJECT = EnvelopePackage.eINSTANCE.getStartActionTypesObject();

        /**
         * Last entry; reading any Literals field, this one included, initializes the whole nested
         * interface at once.
         */
        EDataType STOP_ACTION_TYPES_OBJECT = EnvelopePackage.eINSTANCE.getStopActionTypesObject();
    }
}
