/* Hears of changes of the secure DNS settings. */
package unnamed;

public interface DnsSettingsObserver {
    void onDnsSettingsChanged();
}
