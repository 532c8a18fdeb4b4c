package com.ibm.venture.vm.appliance;

import com.ibm.venture.vm.VirtualizationShimAdapter;
import com.ibm.vespa.util.task.VSPTaskHandle;

import java.util.Collection;
import java.util.Map;

/**
 * The appliance support interface for managed appliance support.
 * @deprecated Use {@link VirtualApplianceSupport2}.
 */
@Deprecated
public interface VirtualApplianceSupport extends VirtualizationShimAdapter {

    /**
     * Determines whether the given names are cached on the specified
     * datastore. The order of the array in the <code>VmCacheData</code>
     * should match the order of the array in the passed in
     * names parameter, with any names not requested ignored. So if the names
     * parameter looks like this
     * <code>new String[] {&quot;test1&quot;, &quot;test2&quot;, &quot;test3&quot;};</code>
     * with the results:
     * <code>[&quot;test2&quot;, &quot;no-such-name&quot;, &quot;test1&quot;]</code>, but
     * <code>&quot;test3&quot;</code> was not cached the cacheStatus would look
     * like <code>{false, true, true}</code>. If the return value is true the
     * image can be registered. If the return value is <code>false</code> the
     * image will need to be cleaned and added to the cache before it can be registered.
     * <i>CURRENTLY THE PATH MUST POINT TO A VMWARE PAIR</i>
     * @param names The images to check. Must match the image filename exactly.
     * @param folder The folder to check in. All the images should be cached in this one folder.
     *        Must exactly match the directory on the datastore that contains the image file pair.
     * @return <code>null</code> if the request was accepted and is being
     *         processed otherwise it is the unique task handle identifier.
     */
    public VSPTaskHandle<VmCacheData> isCached(Collection<String> names, String folder);

    /**
     * This operation stages images into the cache on the specified datastore
     * overwriting them if they exist and the overwrite parameter is true. It
     * returns a boolean for each image indicating if it was successfully cached
     * or not.
     * <i>CURRENTLY THE PATH MUST POINT TO A VMWARE PAIR</i>
     * @param names A map of each image to cache where the key is the URL to
     *        access the image store and the value if the name to store the
     *        image as on the datastore. Expect the files to be copied have the same extenstion,
     *        e.g. if you copy an image called ubuntu.vmdk it will be downloaded
     *        as a .vmdk file and will be stored as vspstore.vmdk by default if name
     *        parameter of the value is <code>null</code>.
     * @param folder The folder to stage the image to. Must exactly match the directory on the datastore that contain the images specifed in the name argument.
     * @param overwrite True means the action should overwrite any image of
     *        the same name otherwise false means any image found should be
     *        treated as a success.
     * @return <code>null</code> if the request was accepted and is being
     *         processed otherwise it is the unique task handle identifier.
     *         The return type will be <code>Map<String, Boolean></code>
     *         where the key is the name of the image and the value is
     *         <code>true</code> if the caching was successful. Not among the results has been an internal error for that image.
     */
    public VSPTaskHandle<Map<String, Boolean>> addToCache(Map<String, String> names, String folder, boolean overwrite);

    /**
     * Copy an image from the cache to the datastore.
     * <i>CURRENTLY THE PATH MUST POINT TO A VMWARE PAIR</i>
     * @param names The cache names to clone. If null all names in the cache folder will be cloned.
                    The key is the image in the cache and the value is the destination image name.
     * @param sourceFolder  The folder that contains the image pair.
     * @param overwrite  False if we should not overwrite the clone target if it exists. 
     * @return The return type will be <code>Map<String, String></code> where the key is the name of the image and
     * the value is the stage destination. 
     */
    public VSPTaskHandle<Map<String, String>> stage(Map<String, String> names, String sourceFolder, boolean overwrite);

    /**
     * This operation removes images from the cache on the specified datastore.
     * If the array is null all unused images will be removed from the cache
     * folder. If an image is being used then trying to remote it causes an
     * error.
     *
     * @param datastore Datastore name of the cache
     * @param names  A map of images to clean or null for all
     *        without the VMDK extension. Such as <code>ubuntu_3_1_3</code>.
     * @return <code>null</code> if the request was accepted and is being
     *         processed otherwise it is the unique task handle identifier.
     *         The <code>getResult()</code> method will always return
     *         <code>null</code>. Names with errors are reported via the
     *         warnings.
     */
    public VSPTaskHandle<Void> cleanCache(String datastore, Collection<String> names);

    /**
     * This removes all snapshots not being used in the datastore and then
     * removes all the files from the specified cache.
     * <i>CURRENTLY THIS WILL CLEANUP SNAPSHOTS IN THE ENTIRE DATASTORE OF THE RESOURCE POOL</i>
     * @param rp_id  Resource Pool ID to do the cleanup against.
     * @param names A list of snapshots to scan for removal in the datastore or null to scan all.
     * @return <code>null</code> if the request was accepted and is being
     *         processed otherwise it is the unique task handle identifier.
     *         The <code>getResult()</code> method will always return
     *         <code>null</code>. Names with errors are reported via the
     *         warnings.
     */
    public VSPTaskHandle<Void> cleanAllCaches(String rp_id, Collection<String> names);

    /**
     * Capture a VM and save it to a template on the datastore.
     * @param vm_id The VM to capture.
     * @param name The name of the template.
     * @param folder The folder to place the template.
     * @param datastore The datastore to place the template.
     * @return The name given to the possibly modified template.
     */
    public VSPTaskHandle<String> capture(String vm_id, String name, String folder, String datastore);

    /**
     * This operation registers images with in the hypervisor from the cache on the VMDK. The VMDK must be removed from the cache prior to a registration failure.
     * @param namesMap A Map where the key is the name of the image VMDK without the extension and the value is a <code>VmRegistrationData</code> for the image. Values can not be null.
     * @param rpid The Resource Pool where the images will be registered.
     * @param allowExisting True if an operation can proceed if the image is already registered otherwise false to forbid registering an image that is already found.
     * @return <code>null</code> if the request was accepted and is being processed otherwise it is the unique task handle identifier. The return type will be <code>Map<String, VmRegistrationOutput></code> where the key is
     * the name of the image and the value is <code>true</code> if the registration was successful.
     */
    public VSPTaskHandle<Map<String, VmRegistrationOutput>> register(Map<String, VmRegistrationData> namesMap, String rpid, boolean allowExisting);

}
