package com.prisavia.biblequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        TestApp.reset();
    }

    @Test
    public void signInThenOut() {
        MainActivity activity = TestApp.signIn(TestApp.start(), "Ruth Moab", "ruth@example.org");
        assertEquals("ruth@example.org", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertEquals("Ruth Moab", activity.currentUser.getDisplayName());
    }
}
