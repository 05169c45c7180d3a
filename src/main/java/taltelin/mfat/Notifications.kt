/*
 * Lists the saved notifications from NotificationClass.getNotif and opens NotificationDialog to
 * edit one or to add a new one. update rebuilds the adapter and shows the empty-state view instead
 * of the list when there are none. After each dialog result the list is rebuilt. On Android 13 and
 * later, the notification permission is also requested through MainActivity if notifications are
 * disabled. The screen title is set on every onStart.
 */
package taltelin.mfat

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView.OnItemClickListener
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import taltelin.mfat.classes.notifications.NotificationClass
import taltelin.mfat.classes.notifications.NotificationDialog
import taltelin.mfat.classes.notifications.NotificationsListAdapter
import taltelin.mfat.databinding.FragmentNotificationsBinding

class Notifications : Fragment() {
    private var _binding: FragmentNotificationsBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding: FragmentNotificationsBinding get() = _binding!!
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Captured so the anonymous dialog callbacks, whose own this is the callback object, can
        // call this fragment's update and setAlarms.
        val notif = this
        binding.fnlList.onItemClickListener = OnItemClickListener { _, view, _, _ ->
            val nId = view.findViewById<View>(R.id.lnName).tag as Int
            NotificationDialog(requireActivity(), nId, object : NotificationDialog.NotifResult {
                override fun resultant() {
                    notif.update()
                    notif.setAlarms()
                }
            })
        }
        update()
        binding.fab.setOnClickListener {
            // Passes -1 instead of a row's id, the value this fragment uses when no listed
            // notification was chosen.
            NotificationDialog(requireActivity(), -1, object : NotificationDialog.NotifResult {
                override fun resultant() {
                    notif.update()
                    notif.setAlarms()
                }
            })
        }
    }

    fun setAlarms() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions skip the request. If MainActivity's launcher is null, nothing is launched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                (requireActivity() as MainActivity).notificationPermission?.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        requireActivity().setTitle(R.string.menunotif)
    }

    fun update() {
        val nS = NotificationClass.getNotif(requireContext())
        binding.fnlList.visibility = if (nS.size == 0) View.GONE else View.VISIBLE
        binding.fnlND.visibility = if (nS.size == 0) View.VISIBLE else View.GONE
        // A new adapter is built on every call, so the list always shows the latest result from
        // getNotif.
        binding.fnlList.adapter = NotificationsListAdapter(requireActivity(), nS)
    }
}
